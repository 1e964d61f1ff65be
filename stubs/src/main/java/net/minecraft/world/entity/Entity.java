// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

public class Entity {
	public boolean onGround;

	public boolean onGround() {
		return onGround;
	}
}
