/*
 * Injects into GameRenderer.renderLevel right after the camera setup call. It passes the partial
 * tick and pose stack to Palladium's onRenderLevel, then the partial tick to Epic Fight's
 * renderCamera, both looked up by reflection. Each call has its own try block that swallows every
 * exception, so a missing mod or a failure in the first call does not stop the second.
 */
package compat.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public class CompatGameRendererMixin {

	@Inject(method = "renderLevel", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Camera;setup(Lnet/minecraft/world/level/BlockGetter;Lnet/minecraft/world/entity/Entity;ZZF)V", shift = At.Shift.AFTER), remap = false)
	private void compat$renderLevel(float partial, long finishNano, PoseStack pose, CallbackInfo ci) {
		try {
			Class<?> palladiumRendererClass = Class.forName("com.toma.palladiumcore.client.render.PalladiumRenderer");
			palladiumRendererClass.getMethod("onRenderLevel", float.class, PoseStack.class).invoke(null, partial, pose);
		} catch(Exception e) {}
		try {
			Class<?> clientEngineClass = Class.forName("net.epicfight.client.ClientEngine");
			Object instance = clientEngineClass.getMethod("getInstance").invoke(null);
			instance.getClass().getMethod("renderCamera", float.class).invoke(instance, partial);
		} catch(Exception e) {}
	}
}
