// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.meta.*;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1, (short) 0); }

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
		this.meta = type == Material.POTION ? new PotionMeta() : new ItemMeta();
	}

	public Material getType() { return type; }

	/**
	 * Never null and not a copy, so edits apply without setItemMeta; Bukkit copies it and gives
	 * null for AIR.
	 */
	public ItemMeta getItemMeta() { return meta; }

	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) return false;
		ItemStack item = (ItemStack) other;
		return type == item.type && amount == item.amount && damage == item.damage && meta.equals(item.meta);
	}

	@Override
	public int hashCode() { return Objects.hash(type, amount, damage, meta); }

	@Override
	public String toString() { return type + " x" + amount + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName()); }
}
