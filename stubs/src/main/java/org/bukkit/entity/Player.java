// Stand-in of the Bukkit API: a player in one place, with 36 slots (slot 0 in hand).
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.metadata.*;
import org.bukkit.plugin.java.*;

public class Player extends CommandSender implements OfflinePlayer {

	private final World world;
	private final Set<String> permissions = new HashSet<>();
	private final Map<String, FixedMetadataValue> metadata = new HashMap<>();
	private final Inventory inventory = new Inventory(36, "inventory");
	private Inventory openInventory;

	public Player(String name, World world) {
		super(name);
		this.world = world;
	}

	public void addPermission(String permission) { permissions.add(permission.toLowerCase()); }

	@Override
	public boolean hasPermission(String name) { return permissions.contains(name.toLowerCase()); }

	/**
	 * Fixed at 0, 64, 0 in the given world; Bukkit gives the current position.
	 */
	public Location getLocation() { return new Location(world, 0, 64, 0); }

	public Inventory getInventory() { return inventory; }

	public ItemStack getItemInHand() { return inventory.getItem(0); }

	public void setItemInHand(ItemStack item) { inventory.setItem(0, item); }

	/**
	 * Null until openInventory; Bukkit returns an InventoryView instead.
	 */
	public Inventory getOpenInventory() { return openInventory; }

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println("[" + getName() + "] opens " + inventory);
	}

	public void closeInventory() {
		if (openInventory == null) return;
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
		openInventory = null;
		System.out.println("[" + getName() + "] closes the inventory");
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + getName() + "] sound " + sound);
	}

	/**
	 * One value per key here; Bukkit keeps one per owning plug-in.
	 */
	public void setMetadata(String key, FixedMetadataValue value) { metadata.put(key, value); }

	public boolean hasMetadata(String key) { return metadata.containsKey(key); }

	public void removeMetadata(String key, JavaPlugin owningPlugin) {
		if (hasMetadata(key) && metadata.get(key).getOwningPlugin() == owningPlugin) metadata.remove(key);
	}
}
