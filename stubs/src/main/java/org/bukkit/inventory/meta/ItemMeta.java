// Stand-in of the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.inventory.*;

public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Set<ItemFlag> itemFlags = EnumSet.noneOf(ItemFlag.class);

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String name) { displayName = name; }

	public List<String> getLore() { return lore; }

	public void setLore(List<String> lore) { this.lore = lore; }

	public void addItemFlags(ItemFlag... flags) { itemFlags.addAll(Arrays.asList(flags)); }

	/**
	 * Equality covers only name, lore and flags; Bukkit's also counts enchantments.
	 */
	protected List<Object> values() { return Arrays.asList(displayName, lore, itemFlags); }

	@Override
	public boolean equals(Object other) { return other instanceof ItemMeta && values().equals(((ItemMeta) other).values()); }

	@Override
	public int hashCode() { return values().hashCode(); }
}
