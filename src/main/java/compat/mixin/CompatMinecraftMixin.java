/*
 * At the head of each Minecraft.tick call, fires Palladium's RUN_TICK event invoker with the
 * client and the tick's boolean argument. It then ticks Epic Fight's input handler and runs the
 * flight controller. Each reflective step swallows its own exceptions, so the flight controller
 * runs every tick whether or not either mod is present.
 */
package compat.mixin;

import compat.client.EpicFightFlightController;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class CompatMinecraftMixin {

	@Inject(method = "tick", at = @At("HEAD"), remap = false)
	private void compat$runTickHead(boolean flag, CallbackInfo ci) {
		Minecraft minecraft = (Minecraft)(Object) this;
		try {
			Class<?> palladiumClientClass = Class.forName("com.toma.palladiumcore.client.PalladiumClient");
			Object runTickEvent = palladiumClientClass.getField("RUN_TICK").get(null);
			Object invoker = runTickEvent.getClass().getMethod("invoker").invoke(runTickEvent);
			invoker.getClass().getMethod("run", Minecraft.class, boolean.class).invoke(invoker, minecraft, flag);
		} catch(Exception e) {}
		try {
			Class<?> epicFightModClass = Class.forName("net.epicfight.EpicFightMod");
			Object instance = epicFightModClass.getMethod("getInstance").invoke(null);
			Object inputHandler = instance.getClass().getMethod("getInputHandler").invoke(instance);
			inputHandler.getClass().getMethod("tick").invoke(inputHandler);
		} catch(Exception e) {}
		// Runs last, after both mods' tick hooks.
		EpicFightFlightController.handleClientTick(minecraft);
	}
}
