/*
 * Makes Palladium's PlayerSkinHandler.getCurrentSkin return null at once when its currentSkin
 * field is null; otherwise the original method runs.
 */
package compat.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "tschipp.palladium.client.rendering.PlayerSkinHandler")
public class PlayerSkinHandlerMixin {

	/**
	 * Shadows the handler's own field, so the check reads its current value.
	 */
	@Shadow(remap = false)
	private Object currentSkin;

	@Inject(
			method = "getCurrentSkin",
			at = @At("HEAD"),
			cancellable = true,
			remap = false
	)
	private void compat$getCurrentSkin(CallbackInfoReturnable<Object> cir) {
		if(this.currentSkin == null) {
			cir.setReturnValue(null);
		}
	}
}
