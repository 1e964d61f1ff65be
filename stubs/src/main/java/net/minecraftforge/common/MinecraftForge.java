// Stand-in for Forge's MinecraftForge.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;

public class MinecraftForge {
	private static final EventBus BUS = new EventBus();

	public static EventBus getEventBus() {
		return BUS;
	}
}
