// Stand-in for Minecraft's local player, with the flight handler Palladium adds.
package net.minecraft.client.player;

import com.toma.palladiumcore.common.flight.FlightHandler;

import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
	private final Abilities abilities = new Abilities();
	private final FlightHandler flightHandler = new FlightHandler();

	public static class Abilities {
		public boolean f_35935_;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public FlightHandler palladium$getFlightHandler() {
		return flightHandler;
	}
}
