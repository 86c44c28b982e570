// Stand-in of the Bukkit API.
package org.bukkit;

import org.bukkit.inventory.*;
import org.bukkit.plugin.*;

public final class Bukkit {

	private static Server server;

	public static void setServer(Server server) { Bukkit.server = server; }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static World getWorld(String name) { return server.getWorld(name); }

	/**
	 * Owner is ignored; Bukkit keeps it as the holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
