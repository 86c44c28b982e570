// Stand-in of the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private YamlConfiguration config;
	private boolean enabled;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		for (String name : description.getCommands()) commands.put(name, new PluginCommand(this));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() { return description.getName(); }

	public PluginDescriptionFile getDescription() { return description; }

	public File getDataFolder() { return dataFolder; }

	public Server getServer() { return server; }

	public PluginLoader getPluginLoader() { return server.getPluginLoader(); }

	public boolean isEnabled() { return enabled; }

	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled) return;
		this.enabled = enabled;
		if (enabled) onEnable();
		else onDisable();
	}

	public YamlConfiguration getConfig() {
		// No defaults from the jar's config.yml are applied, unlike Bukkit.
		if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	public InputStream getResource(String filename) { return getClass().getClassLoader().getResourceAsStream(filename); }

	public PluginCommand getCommand(String name) { return commands.get(name); }
}
