// Stand-in for Minecraft's local player and its abilities.
package net.minecraft.client.player;

import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
	private final Abilities abilities = new Abilities();

	public static class Abilities {
		public boolean f_35935_;
	}

	public Abilities m_150110_() {
		return abilities;
	}
}
