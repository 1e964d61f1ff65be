// Stand-in for Palladium's attack event.
package com.toma.palladiumcore.common.events;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingAttackEvent extends Event {
	public float amount;

	public LivingAttackEvent(LivingEntity entity, DamageSource source, float amount) {
		this.amount = amount;
	}

	public float getAmount() {
		return amount;
	}
}
