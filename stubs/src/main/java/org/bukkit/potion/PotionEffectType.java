// Stand-in of the Bukkit API: a few real constants.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, JUMP;

	public static PotionEffectType getByName(String name) {
		for (PotionEffectType type : values()) if (type.name().equals(name)) return type;
		return null;
	}
}
