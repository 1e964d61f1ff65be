// Stand-in for Palladium's client events.
package com.toma.palladiumcore.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;

public class PalladiumClient {
	public static final Event RUN_TICK = new Event();

	public static class Event {
		public final List<BiConsumer<Minecraft, Boolean>> listeners = new ArrayList<>();

		public Event invoker() {
			return this;
		}

		public void run(Minecraft minecraft, boolean flag) {
			listeners.forEach(listener -> listener.accept(minecraft, flag));
		}
	}
}
