// Stand-in of the Bukkit API: a few real constants.
package org.bukkit;

public enum Sound { LEVEL_UP, ORB_PICKUP, VILLAGER_NO }
