// Stand-in of the Bukkit API: a few real constants.
package org.bukkit.potion;

/**
 * Keeps no maximum level, unlike Bukkit's PotionType.
 */
public enum PotionType {
	WATER(0, null), SPEED(2, PotionEffectType.SPEED), JUMP(11, PotionEffectType.JUMP);

	private final int damageValue;
	private final PotionEffectType effectType;

	PotionType(int damageValue, PotionEffectType effectType) {
		this.damageValue = damageValue;
		this.effectType = effectType;
	}

	public int getDamageValue() { return damageValue; }

	public static PotionType getByEffect(PotionEffectType effectType) {
		for (PotionType type : values()) if (type.effectType == effectType) return type;
		return null;
	}
}
