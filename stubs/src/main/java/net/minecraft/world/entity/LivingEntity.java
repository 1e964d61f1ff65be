// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;

public class LivingEntity extends Entity {
	public boolean fallFlying;
	public float health = 20;

	public boolean m_21255_() {
		return fallFlying;
	}

	/**
	 * Always returns true with no armour or invulnerability checks, unlike Minecraft.
	 */
	public boolean hurt(DamageSource source, float amount) {
		health -= amount;
		return true;
	}
}
