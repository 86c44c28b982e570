// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {

	private final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() { return title; }

	public ItemStack getItem(int slot) { return contents[slot]; }

	public void setItem(int slot, ItemStack item) { contents[slot] = item; }

	/**
	 * Takes first empty slots without stacking, losing items when full; Bukkit returns leftovers.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] == null) {
					contents[slot] = item;
					break;
				}
			}
		}
	}

	public ItemStack[] getContents() { return contents.clone(); }

	@Override
	public String toString() {
		StringJoiner text = new StringJoiner(", ", title + ": ", "");
		for (int slot = 0; slot < contents.length; slot++) if (contents[slot] != null) text.add(slot + " " + contents[slot]);
		return text.toString();
	}
}
