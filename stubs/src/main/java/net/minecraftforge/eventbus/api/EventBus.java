// Stand-in for Forge's event bus: post runs the listeners and answers whether one cancelled the event.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus {
	private final List<Consumer<Event>> listeners = new ArrayList<>();

	public void addListener(Consumer<Event> listener) {
		listeners.add(listener);
	}

	public boolean post(Object event) {
		Event e = (Event)event;
		listeners.forEach(l -> l.accept(e));
		return e.isCanceled();
	}
}
