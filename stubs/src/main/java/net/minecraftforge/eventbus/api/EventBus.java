// Stand-in for Forge's event bus: a listener answers true to cancel.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class EventBus {
	private final List<Predicate<Object>> listeners = new ArrayList<>();

	public void addListener(Predicate<Object> listener) {
		listeners.add(listener);
	}

	public boolean post(Event event) {
		boolean cancelled = false;
		for(Predicate<Object> listener : listeners) cancelled |= listener.test(event);
		return cancelled;
	}
}
