package it.fenbevio.lottery.utility;

import java.util.HashMap;

import org.bukkit.inventory.Inventory;

public class MenuReward {
	
	private Inventory inventory;
	private String inventoryName;
	/**
	 * Starts empty, so getItems returns null only if setItems was given null.
	 */
	private HashMap<Integer, ItemReward> items = new HashMap<Integer, ItemReward>();
		
	public void setInventory(Inventory inventory) {
		this.inventory = inventory;
	}

	public void setInventoryName(String inventoryName) {
		this.inventoryName = inventoryName;
	}

	/**
	 * Keeps the given map itself, not a copy.
	 */
	public void setItems(HashMap<Integer, ItemReward> items) {
		this.items = items;
	}
	
	/**
	 * <b>The returned Inventory has not been checked for any errors</b>
	 */
	public Inventory getInventory() {
		return inventory;
	}

	public String getInventoryName() {
		return inventoryName;
	}
	
	/**
	 * <b>The returned HashMap has not been checked for any errors</b>
	 */
	public HashMap<Integer, ItemReward> getItems() {
		return items;
	}
	
}
