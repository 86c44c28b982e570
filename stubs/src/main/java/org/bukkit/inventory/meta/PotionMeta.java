// Stand-in of the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.potion.*;

public class PotionMeta extends ItemMeta {

	private final List<PotionEffect> customEffects = new ArrayList<>();

	public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
		for (PotionEffect old : customEffects) {
			if (old.getType() == effect.getType()) {
				if (!overwrite) return false;
				// Moves the replaced effect to the end; Bukkit keeps its position.
				customEffects.remove(old);
				break;
			}
		}
		return customEffects.add(effect);
	}

	@Override
	protected List<Object> values() {
		List<Object> values = new ArrayList<>(super.values());
		values.add(customEffects);
		return values;
	}
}
