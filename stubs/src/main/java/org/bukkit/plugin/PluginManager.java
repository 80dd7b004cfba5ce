// Stand-in for the Bukkit API: registers listeners and calls events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are found; Bukkit also registers non-public handler methods.
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.add(new AbstractMap.SimpleEntry<>(method, listener));
	}

	// calls each handler that takes the event, lowest priority first
	public void callEvent(Object event) {
		handlers.stream().filter(handler -> handler.getKey().getParameterTypes()[0].isInstance(event))
				.sorted(Comparator.comparing(handler -> handler.getKey().getAnnotation(EventHandler.class).priority()))
				.forEach(handler -> {
					try {
						handler.getKey().invoke(handler.getValue(), event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				});
	}
}
