/*
 * Switches Epic Fight's client player mode to vanilla while the local player is flying, and back
 * once they stop; handleClientTick drives this once per client tick. Every Epic Fight and
 * Palladium call goes through reflection, so a missing class or method makes a switch report false
 * instead of throwing. The static animationsSuppressed flag is set only when the switch to vanilla
 * succeeds and cleared only when the restore succeeds, so a failed restore is retried on later
 * ticks. When there is no player, a restore is attempted so the mode is not left suppressed.
 */
package compat.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public final class EpicFightFlightController {
	private static boolean animationsSuppressed;

	private EpicFightFlightController() {}

	public static void handleClientTick(Minecraft minecraft) {
		LocalPlayer player = minecraft.f_91074_;

		if(player == null) {
			if(animationsSuppressed) {
				restoreEpicFightAnimations();
			}
			return;
		}

		// The ability flag f_35935_ counts only while off the ground; m_21255_ counts on its own.
		boolean abilityFlight = player.m_150110_().f_35935_ && !isPlayerOnGround(player);
		boolean isFlying = abilityFlight || player.m_21255_();

		if(!isFlying) {
			isFlying = checkPalladiumFlight(player);
		}

		// Epic Fight animations are switched off while flying and restored after landing
		if(isFlying) {
			if(!animationsSuppressed) {
				animationsSuppressed = switchEpicFightAnimations("toVanillaMode");
			}
		} else if(animationsSuppressed) {
			if(switchEpicFightAnimations("toEpicFightMode")) {
				animationsSuppressed = false;
			}
		}
	}

	private static boolean checkPalladiumFlight(LocalPlayer player) {
		try {
			Object handler = player.getClass().getMethod("palladium$getFlightHandler").invoke(player);
			if(handler == null) return false;
			Object type = handler.getClass().getMethod("getFlightType").invoke(handler);
			// Any flight type whose text is not NONE counts as flying; a missing handler or method
			// counts as not flying.
			return type != null && !"NONE".equals(type.toString());
		} catch(ReflectiveOperationException e) {
			return false;
		}
	}

	private static void restoreEpicFightAnimations() {
		if(switchEpicFightAnimations("toEpicFightMode")) {
			animationsSuppressed = false;
		}
	}

	private static boolean switchEpicFightAnimations(String method) {
		try {
			Class<?> clientEngineClass = findEpicFightClass(
					"yesman.epicfight.client.ClientEngine",
					"net.epicfight.client.ClientEngine"
			);
			if(clientEngineClass == null) return false;

			Object engine = clientEngineClass.getMethod("getInstance").invoke(null);
			if(engine == null) return false;

			Object patch = engine.getClass().getMethod("getPlayerPatch").invoke(engine);
			if(patch == null) return false;

			// Already being in the target mode counts as success, so the flag still changes
			// without calling the toggle.
			if(shouldSkipToggle(patch, method)) return true;

			patch.getClass().getMethod(method, boolean.class).invoke(patch, false);
			return true;
		} catch(ReflectiveOperationException e) {
			return false;
		}
	}

	// True when the player is already in the mode the given method would switch to
	private static boolean shouldSkipToggle(Object patch, String method) {
		try {
			Object mode = patch.getClass().getMethod("getPlayerMode").invoke(patch);
			if(mode == null) return false;
			String modeName = mode.toString();
			return ("toVanillaMode".equals(method) && "VANILLA".equals(modeName))
					|| ("toEpicFightMode".equals(method) && "EPICFIGHT".equals(modeName));
		} catch(ReflectiveOperationException e) {
			return false;
		}
	}

	private static boolean isPlayerOnGround(LocalPlayer player) {
		try {
			// Tries onGround first, then isOnGround; if neither exists the player counts as
			// airborne, so the ability flag alone marks them as flying.
			return (boolean)player.getClass().getMethod("onGround").invoke(player);
		} catch(ReflectiveOperationException e) {
			try {
				return (boolean)player.getClass().getMethod("isOnGround").invoke(player);
			} catch(ReflectiveOperationException ignored) {
				return false;
			}
		}
	}

	// Returns the first of the given classes that can be loaded, or null
	private static Class<?> findEpicFightClass(String... classNames) {
		for(String name : classNames) {
			try {
				return Class.forName(name);
			} catch(ClassNotFoundException ignored) {}
		}
		return null;
	}
}
