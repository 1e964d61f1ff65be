// Stand-in for Epic Fight's attack result.
package net.epicfight.api.utils;

public enum AttackResult { SUCCESS, FAILED }
