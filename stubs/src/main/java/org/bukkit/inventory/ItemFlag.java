// Stand-in of the Bukkit API: a few real constants.
package org.bukkit.inventory;

public enum ItemFlag { HIDE_ENCHANTS, HIDE_POTION_EFFECTS }
