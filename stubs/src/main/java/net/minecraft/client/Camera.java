// Stand-in for Minecraft's camera.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;

public class Camera {
	/**
	 * Empty here, unlike Minecraft, where setup places the camera at the entity.
	 */
	public void setup(BlockGetter level, Entity entity, boolean detached, boolean mirrored, float partial) {}
}
