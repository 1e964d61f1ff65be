// Stand-in for Minecraft's game renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;

public class GameRenderer {
	public void renderLevel(float partial, long finishNano, PoseStack pose) {
		// Draws nothing, unlike Minecraft's renderLevel, which renders the world.
		new Camera().setup(null, null, false, false, partial);
	}
}
