// Stand-in of the Bukkit API.
package org.bukkit.potion;

import org.bukkit.*;
import org.bukkit.inventory.*;

/**
 * Lacks Bukkit's potion level and extended duration.
 */
public class Potion {

	private final PotionType type;
	private boolean splash;

	public Potion(PotionType type) { this.type = type; }

	public void setSplash(boolean splash) { this.splash = splash; }

	public ItemStack toItemStack(int amount) {
		return new ItemStack(Material.POTION, amount, (short) (type.getDamageValue() | (splash ? 16384 : 8192)));
	}
}
