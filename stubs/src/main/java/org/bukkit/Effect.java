// Stand-in of the Bukkit API: a few real constants.
package org.bukkit;

public enum Effect { HAPPY_VILLAGER, SMOKE, VILLAGER_THUNDERCLOUD }
