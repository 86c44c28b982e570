// Stand-in of the Bukkit API.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.plugin.java.*;

public class ServicesManager {

	private final Map<Class<?>, Object> providers = new HashMap<>();

	/**
	 * Ignores the plug-in and has no priorities.
	 */
	public <T> void register(Class<T> service, T provider, JavaPlugin plugin) { providers.put(service, provider); }

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		Object provider = providers.get(service);
		return provider == null ? null : new RegisteredServiceProvider<>(service.cast(provider));
	}
}
