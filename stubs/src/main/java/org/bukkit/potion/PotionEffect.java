// Stand-in of the Bukkit API.
package org.bukkit.potion;

/**
 * Has no ambient flag, which Bukkit's PotionEffect also compares.
 */
public class PotionEffect {

	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() { return type; }

	@Override
	public boolean equals(Object other) { return other instanceof PotionEffect && other.toString().equals(toString()); }

	@Override
	public int hashCode() { return toString().hashCode(); }

	@Override
	public String toString() { return type + ":" + duration + ":" + amplifier; }
}
