// Stand-in for the Minecraft server.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method[]> handlers = new ArrayList<Method[]>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		Method[] methods = listener.getClass().getMethods();
		// Orders calls by method name, ignoring Bukkit's priorities.
		Arrays.sort(methods, Comparator.comparing(Method::getName));
		listeners.add(listener);
		handlers.add(methods);
	}

	public void callEvent(Event event) {
		for (int i = 0; i < listeners.size(); i++) {
			Listener listener = listeners.get(i);
			for (Method m : handlers.get(i)) {
				if (!m.isAnnotationPresent(EventHandler.class) || !m.getParameterTypes()[0].isInstance(event)) continue;
				try {
					m.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					// Bukkit logs handler failures and continues; this throws.
					throw new IllegalStateException(m.getName() + " failed", e.getCause());
				}
			}
		}
	}
}
