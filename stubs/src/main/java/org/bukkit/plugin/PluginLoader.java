// Stand-in of the Bukkit API: loads a plug-in by its plugin.yml, enables and disables it.
package org.bukkit.plugin;

import java.io.*;
import java.net.*;
import java.nio.charset.*;

import org.bukkit.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.java.*;

public class PluginLoader {

	private final Server server;
	private final File pluginFolder;

	public PluginLoader(Server server, File pluginFolder) {
		this.server = server;
		this.pluginFolder = pluginFolder;
	}

	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader classLoader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		// A jar without plugin.yml fails here with NullPointerException; Bukkit throws
		// InvalidDescriptionException.
		InputStream yml = classLoader.findResource("plugin.yml").openStream();
		PluginDescriptionFile description = new PluginDescriptionFile(YamlConfiguration.loadConfiguration(new InputStreamReader(yml, StandardCharsets.UTF_8)));
		return loadPlugin((JavaPlugin) classLoader.loadClass(description.getMain()).newInstance(), description);
	}

	public JavaPlugin loadPlugin(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.init(server, description, new File(pluginFolder, description.getName()));
		server.getPluginManager().addPlugin(plugin);
		return plugin;
	}

	/**
	 * Fires no PluginEnableEvent, unlike Bukkit.
	 */
	public void enablePlugin(JavaPlugin plugin) { plugin.setEnabled(true); }

	public void disablePlugin(JavaPlugin plugin) { plugin.setEnabled(false); }
}
