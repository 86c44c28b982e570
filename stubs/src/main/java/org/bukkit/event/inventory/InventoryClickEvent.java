// Stand-in of the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {

	private final Player whoClicked;
	private final Inventory clickedInventory;
	private final int slot;
	private final boolean shiftClick;

	public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, int slot, boolean shiftClick) {
		this.whoClicked = whoClicked;
		this.clickedInventory = clickedInventory;
		this.slot = slot;
		this.shiftClick = shiftClick;
	}

	public Player getWhoClicked() { return whoClicked; }

	public Inventory getClickedInventory() { return clickedInventory; }

	public int getSlot() { return slot; }

	public boolean isShiftClick() { return shiftClick; }

	/**
	 * The clicker's open inventory, null if none; Bukkit gives the view's top inventory.
	 */
	public Inventory getInventory() { return whoClicked.getOpenInventory(); }

	public ItemStack getCurrentItem() { return clickedInventory.getItem(slot); }
}
