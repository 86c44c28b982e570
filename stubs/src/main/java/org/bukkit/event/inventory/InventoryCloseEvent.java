// Stand-in of the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.event.*;

public class InventoryCloseEvent extends Event {

	private final Player player;

	public InventoryCloseEvent(Player player) { this.player = player; }

	/**
	 * Bukkit returns a HumanEntity here.
	 */
	public Player getPlayer() { return player; }
}
