// Stand-in of the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class PlayerItemConsumeEvent extends Event {

	private final Player player;
	private final ItemStack item;

	public PlayerItemConsumeEvent(Player player, ItemStack item) {
		this.player = player;
		this.item = item;
	}

	public Player getPlayer() { return player; }

	/**
	 * Same instance given; Bukkit returns a copy.
	 */
	public ItemStack getItem() { return item; }
}
