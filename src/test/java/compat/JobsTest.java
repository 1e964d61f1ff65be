package compat;

import static net.epicfight.world.capabilities.entitypatch.LivingEntityPatch.PlayerMode.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.blaze3d.vertex.PoseStack;
import com.toma.palladiumcore.client.PalladiumClient;
import com.toma.palladiumcore.client.render.PalladiumRenderer;
import com.toma.palladiumcore.common.events.LivingAttackEvent;
import com.toma.palladiumcore.common.flight.FlightHandler.FlightType;

import net.epicfight.EpicFightMod;
import net.epicfight.client.ClientEngine;
import net.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

import standin.Loader;
import tschipp.palladium.client.rendering.PlayerSkinHandler;

class JobsTest {
	static final Minecraft minecraft = new Minecraft();
	static final ClientEngine engine = ClientEngine.getInstance();
	static final LivingEntityPatch playerPatch = new LivingEntityPatch(new LocalPlayer());
	/**
	 * Null until a test sets it; an attack event posted while it is null makes the listener throw
	 * NullPointerException.
	 */
	static Predicate<LivingAttackEvent> onAttack;

	static {
		// The cast assumes that only LivingAttackEvent is posted on this bus.
		MinecraftForge.EVENT_BUS.addListener(event -> onAttack.test((LivingAttackEvent)event));
	}

	@Test
	void loaderCreatesTheModWhoseIdModsTomlDeclares() throws Exception {
		assertInstanceOf(EpicFightPalladiumCompat.class, Loader.loadMod());
	}

	@Test
	void nullSkinGivesNullAndASetSkinGoesThrough() {
		assertNull(new PlayerSkinHandler(null).getCurrentSkin());
		assertEquals("steve", new PlayerSkinHandler("steve").getCurrentSkin());
	}

	@Test
	void tickRunsListenersInputAndFlightPastAFailingListener() {
		List<Object> heard = new ArrayList<>();
		// Both listeners stay on the static RUN_TICK for the rest of the run, so any test that
		// runs later also ticks past the throwing one.
		PalladiumClient.RUN_TICK.listeners.add((mc, flag) -> heard.add(List.of(mc, flag)));
		PalladiumClient.RUN_TICK.listeners.add((mc, flag) -> {
			throw new IllegalStateException();
		});
		// Read first because the input handler is a singleton shared with other tests, so only the
		// rise of one is checked.
		int inputTicks = EpicFightMod.getInstance().getInputHandler().ticks;
		// The fall-flying player is the one set on minecraft, not the patch's own entity, and it
		// is expected to put the patch into VANILLA.
		engine.playerPatch = playerPatch;
		(minecraft.f_91074_ = new LocalPlayer()).fallFlying = true;
		tick(VANILLA);
		assertEquals(List.of(List.of(minecraft, true)), heard);
		assertEquals(inputTicks + 1, EpicFightMod.getInstance().getInputHandler().ticks);
		// With no player, the tick is expected to return the patch to EPICFIGHT.
		minecraft.f_91074_ = null;
		tick(EPICFIGHT);
	}

	@Test
	void flightSwitchesToVanillaUntilLandingAndRetriesAFailedSwitch() {
		var player = minecraft.f_91074_ = new LocalPlayer();
		// This tick runs with no patch on the engine, so nothing can switch yet; the next tick,
		// with the patch set, is expected to make the switch.
		engine.playerPatch = null;
		player.m_150110_().f_35935_ = true;
		minecraft.tick(true);
		engine.playerPatch = playerPatch;
		tick(VANILLA);
		// Landing is expected to end vanilla mode even though f_35935_ is still set.
		player.onGround = true;
		tick(EPICFIGHT);
		// A Palladium flight type other than NONE is expected to give VANILLA even on the ground.
		player.palladium$getFlightHandler().flightType = FlightType.NORMAL;
		tick(VANILLA);
		player.palladium$getFlightHandler().flightType = FlightType.NONE;
		tick(EPICFIGHT);
	}

	@Test
	void frameGivesThePartialTickToBothRenderers() {
		PoseStack pose = new PoseStack();
		new GameRenderer().renderLevel(0.25f, 0, pose);
		assertSame(pose, PalladiumRenderer.poseStack);
		assertEquals(0.25f, PalladiumRenderer.partialTick);
		assertEquals(0.25f, engine.cameraPartial);
	}

	@Test
	void hurtGoesToEpicFightAsListenersLeftItUnlessCancelledOrUnpatched() {
		var entity = new LocalPlayer();
		var patch = new LivingEntityPatch(entity);
		// 3 scaled by 2 gives 6, which Epic Fight takes; 3 scaled by 0 gives 0, which
		// attemptDamage fails, so hurt returns false.
		assertTrue(hurt(entity, 2));
		assertFalse(hurt(entity, 0));
		onAttack = event -> true;
		// A cancelled event deals nothing, so damageTaken stays at the first 6 and vanilla health
		// stays at 20 throughout.
		assertFalse(entity.hurt(new DamageSource(), 3));
		assertEquals(6, patch.damageTaken);
		assertEquals(20, entity.health);
		var unpatched = new LocalPlayer();
		// Without a patch the vanilla path takes the unscaled 3: 20 − 3 = 17.
		hurt(unpatched, 2);
		assertEquals(17, unpatched.health);
	}

	private static boolean hurt(LocalPlayer entity, float factor) {
		onAttack = event -> {
			event.amount *= factor;
			return false;
		};
		return entity.hurt(new DamageSource(), 3);
	}

	private static void tick(LivingEntityPatch.PlayerMode expected) {
		minecraft.tick(true);
		assertEquals(expected, playerPatch.getPlayerMode());
	}
}
