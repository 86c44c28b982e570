// Stand-in of the Bukkit API.
package org.bukkit.metadata;

import org.bukkit.plugin.java.*;

public class FixedMetadataValue {

	private final JavaPlugin owningPlugin;

	/**
	 * The value argument is discarded.
	 */
	public FixedMetadataValue(JavaPlugin owningPlugin, Object value) { this.owningPlugin = owningPlugin; }

	public JavaPlugin getOwningPlugin() { return owningPlugin; }
}
