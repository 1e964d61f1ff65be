// Example start: does Forge's part, then drives the stand-in Minecraft once and prints each result.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import tschipp.palladium.client.rendering.PlayerSkinHandler;

public class Example {
	public static void main(String[] args) throws Exception {
		String id = Loader.modId();
		System.out.println("loaded " + Loader.loadMod(id).getClass().getName() + " as " + id);
		Minecraft minecraft = new Minecraft();
		minecraft.f_91074_ = new LocalPlayer();
		minecraft.tick(true);
		System.out.println("ticked the client");
		new GameRenderer().renderLevel(0.5f, 0, new PoseStack());
		System.out.println("rendered a frame");
		LivingEntity entity = new LivingEntity();
		System.out.println("hurt: " + entity.hurt(new DamageSource(), 4) + ", health " + entity.health);
		System.out.println("skin: " + new PlayerSkinHandler(null).getCurrentSkin());
	}
}
