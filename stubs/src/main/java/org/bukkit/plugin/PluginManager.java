// Stand-in of the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.*;

public class PluginManager {

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Consumer<Event>> handlers = new ArrayList<>();

	public void addPlugin(JavaPlugin plugin) { plugins.put(plugin.getName(), plugin); }

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }

	public Collection<JavaPlugin> getPlugins() { return plugins.values(); }

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (!method.isAnnotationPresent(EventHandler.class)) continue;
			// Runs in registration order, ignoring priority.
			handlers.add(event -> {
				if (!plugin.isEnabled() || !method.getParameterTypes()[0].isInstance(event)) return;
				try {
					method.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					// A throwing handler stops dispatch; Bukkit logs and continues.
					throw new IllegalStateException("Could not pass an event to " + plugin.getName(), e);
				}
			});
		}
	}

	public void callEvent(Event event) {
		for (Consumer<Event> handler : new ArrayList<>(handlers)) handler.accept(event);
	}
}
