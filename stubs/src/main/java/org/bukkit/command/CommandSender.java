// Stand-in of the Bukkit API: messages are printed as "[name] text" and kept.
package org.bukkit.command;

import java.util.*;

public abstract class CommandSender {

	private final String name;
	private final List<String> messages = new ArrayList<>();

	protected CommandSender(String name) { this.name = name; }

	public String getName() { return name; }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public List<String> getMessages() { return messages; }

	public abstract boolean hasPermission(String name);
}
