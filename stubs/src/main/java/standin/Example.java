// Example start: loads the mod, then drives the stand-ins once.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.toma.palladiumcore.client.PalladiumClient;
import com.toma.palladiumcore.client.render.PalladiumRenderer;

import net.epicfight.EpicFightMod;
import net.epicfight.client.ClientEngine;
import net.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.fml.common.Mod;

import tschipp.palladium.client.rendering.PlayerSkinHandler;

public class Example {
	public static void main(String[] args) throws Exception {
		System.out.println("loaded " + Loader.loadMod().getClass().getAnnotation(Mod.class).value());
		PalladiumClient.RUN_TICK.listeners.add((minecraft, flag) -> System.out.println("run-tick listener got " + flag));
		Minecraft minecraft = new Minecraft();
		LocalPlayer player = minecraft.f_91074_ = new LocalPlayer();
		LivingEntityPatch patch = ClientEngine.getInstance().playerPatch = new LivingEntityPatch(player);
		player.fallFlying = true;
		minecraft.tick(true);
		System.out.println("flying: " + patch.getPlayerMode() + ", input ticks " + EpicFightMod.getInstance().getInputHandler().ticks);
		player.fallFlying = false;
		minecraft.tick(false);
		System.out.println("landed: " + patch.getPlayerMode());
		new GameRenderer().renderLevel(0.5f, 0, new PoseStack());
		System.out.println("frame: Palladium got " + PalladiumRenderer.partialTick + ", Epic Fight " + ClientEngine.getInstance().cameraPartial);
		System.out.println("hurt: " + player.hurt(new DamageSource(), 4) + ", Epic Fight took " + patch.damageTaken + ", health " + player.health);
		System.out.println("skin: " + new PlayerSkinHandler(null).getCurrentSkin());
	}
}
