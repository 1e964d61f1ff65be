/*
 * Intercepts the start of LivingEntity.hurt to run a Palladium attack event and then Epic Fight's
 * damage handling, both through reflection. The event is posted on the Forge event bus; if it is
 * cancelled, hurt returns false at once. Otherwise the event's possibly changed amount goes to the
 * Epic Fight entity patch's attemptDamage. SUCCESS makes hurt return true and FAILED makes it
 * return false. Any other result, a missing patch or any exception lets the vanilla hurt body run
 * unchanged.
 */
package compat.mixin;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class CompatLivingEntityMixin {

	@Inject(
			method = "hurt",
			at = @At("HEAD"),
			cancellable = true,
			remap = false
	)
	private void compat$hurt(DamageSource src, float amount, CallbackInfoReturnable<Boolean> cir) {
		LivingEntity self = (LivingEntity)(Object) this;

		boolean palladiumCancelled = false;
		float adjustedAmount = amount;
		try {
			Class<?> livingAttackEventClass = Class.forName("com.toma.palladiumcore.common.events.LivingAttackEvent");
			Object event = livingAttackEventClass.getConstructor(LivingEntity.class, DamageSource.class, float.class).newInstance(self, src, amount);
			Object eventBus = MinecraftForge.EVENT_BUS;
			// Forge's post returns true when the event was cancelled.
			boolean cancelled = (boolean)eventBus.getClass().getMethod("post", Event.class).invoke(eventBus, event);
			if(cancelled) {
				palladiumCancelled = true;
			} else {
				// If getAmount throws, the exception is swallowed and adjustedAmount keeps the
				// original amount.
				adjustedAmount = (float)event.getClass().getMethod("getAmount").invoke(event);
			}
		} catch(Exception e) {}

		if(palladiumCancelled) {
			cir.setReturnValue(false);
			return;
		}

		try {
			Class<?> epicFightCapabilitiesClass = Class.forName("net.epicfight.world.capabilities.EpicFightCapabilities");
			Class<?> livingEntityPatchClass = Class.forName("net.epicfight.world.capabilities.entitypatch.LivingEntityPatch");
			Object cap = epicFightCapabilitiesClass.getMethod("getEntityPatch", LivingEntity.class, Class.class).invoke(null, self, livingEntityPatchClass);
			// Returning here only ends the injection; without setReturnValue the vanilla hurt body
			// still runs.
			if(cap == null) return;
			Object original = cap.getClass().getMethod("getOriginal").invoke(cap);
			if(original == null) return;
			Object result = cap.getClass().getMethod("attemptDamage", DamageSource.class, float.class).invoke(cap, src, adjustedAmount);
			Class<?> attackResultClass = Class.forName("net.epicfight.api.utils.AttackResult");
			Object success = attackResultClass.getField("SUCCESS").get(null);
			Object failed = attackResultClass.getField("FAILED").get(null);
			if(result.equals(success)) {
				cir.setReturnValue(true);
			} else if(result.equals(failed)) {
				cir.setReturnValue(false);
			}
		} catch(Exception e) {}
	}
}
