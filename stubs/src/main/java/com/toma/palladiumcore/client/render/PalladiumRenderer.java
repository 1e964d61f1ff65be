// Stand-in for Palladium's renderer.
package com.toma.palladiumcore.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

public class PalladiumRenderer {
	public static float partialTick;
	public static PoseStack poseStack;

	public static void onRenderLevel(float partial, PoseStack pose) {
		partialTick = partial;
		poseStack = pose;
	}
}
