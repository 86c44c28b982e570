// Stand-in of the Bukkit API.
package org.bukkit.command;

import org.bukkit.plugin.java.*;

public class PluginCommand extends Command {

	private final JavaPlugin owner;
	private CommandExecutor executor;

	public PluginCommand(JavaPlugin owner) { this.owner = owner; }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public boolean execute(CommandSender sender, String label, String[] args) {
		// A disabled plugin gives false here; Bukkit throws a CommandException.
		return owner.isEnabled() && executor != null && executor.onCommand(sender, this, label, args);
	}
}
