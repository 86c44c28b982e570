// Stand-in of the Bukkit API: a few real constants.
package org.bukkit;

public enum Material { AIR, STONE, GOLD_INGOT, POTION, GLASS_BOTTLE }
