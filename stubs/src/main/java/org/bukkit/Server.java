// Stand-in of the Bukkit API.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final PluginLoader pluginLoader;
	private final World world = new World("world");

	public Server(File pluginFolder) {
		pluginLoader = new PluginLoader(this, pluginFolder);
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public ServicesManager getServicesManager() { return servicesManager; }

	public PluginLoader getPluginLoader() { return pluginLoader; }

	/**
	 * Only the world named world exists in this stub.
	 */
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		// Unknown commands send no message here, unlike a real server.
		return false;
	}
}
