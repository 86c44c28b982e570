// Stand-in of the Bukkit API: the console holds every permission.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {

	public ConsoleCommandSender() { super("console"); }

	@Override
	public boolean hasPermission(String name) { return true; }
}
