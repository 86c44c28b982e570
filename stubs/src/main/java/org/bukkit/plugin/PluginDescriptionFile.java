// Stand-in of the Bukkit API.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.configuration.*;
import org.bukkit.configuration.file.*;

public class PluginDescriptionFile {

	private final YamlConfiguration yml;

	public PluginDescriptionFile(YamlConfiguration yml) { this.yml = yml; }

	public String getName() { return yml.getString("name"); }

	public String getMain() { return yml.getString("main"); }

	public List<String> getDepend() { return yml.getStringList("depend"); }

	/**
	 * Bukkit returns a map of command settings, not only names.
	 */
	public Set<String> getCommands() {
		ConfigurationSection commands = yml.getConfigurationSection("commands");
		return commands == null ? Collections.emptySet() : commands.getKeys(false);
	}
}
