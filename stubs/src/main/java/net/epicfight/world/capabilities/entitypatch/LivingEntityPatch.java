// Stand-in for Epic Fight's entity patch, with the player patch's mode.
package net.epicfight.world.capabilities.entitypatch;

import net.epicfight.api.utils.AttackResult;
import net.epicfight.world.capabilities.EpicFightCapabilities;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityPatch {
	public enum PlayerMode { VANILLA, EPICFIGHT }

	private final LivingEntity original;
	private PlayerMode mode = PlayerMode.EPICFIGHT;
	public float damageTaken;

	public LivingEntityPatch(LivingEntity original) {
		this.original = original;
		// Registers itself here, unlike Epic Fight, which attaches patches as Forge capabilities.
		EpicFightCapabilities.PATCHES.put(original, this);
	}

	public LivingEntity getOriginal() {
		return original;
	}

	public AttackResult attemptDamage(DamageSource source, float amount) {
		if(amount <= 0) return AttackResult.FAILED;
		damageTaken += amount;
		return AttackResult.SUCCESS;
	}

	public PlayerMode getPlayerMode() {
		return mode;
	}

	public void toVanillaMode(boolean synchronize) {
		mode = PlayerMode.VANILLA;
	}

	public void toEpicFightMode(boolean synchronize) {
		mode = PlayerMode.EPICFIGHT;
	}
}
