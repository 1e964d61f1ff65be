/*
 * Marks this empty class as the Forge mod entry for the given id.
 */
package compat;

import net.minecraftforge.fml.common.Mod;

@Mod("epicfight_palladium_compat")
public class EpicFightPalladiumCompat {}
