// Stand-in for Minecraft's renderer: renderLevel sets up the camera, where the frame mixin hooks in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;

public class GameRenderer {
	private final Camera camera = new Camera();

	public void renderLevel(float partial, long finishNano, PoseStack pose) {
		camera.setup(null, null, false, false, partial);
	}
}
