// Stand-in of Vault's economy API: an in-memory economy that keeps each player's balance by name.
package net.milkbowl.vault.economy;

import java.util.*;

import org.bukkit.*;

public class Economy {

	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(OfflinePlayer player) { return balances.getOrDefault(player.getName(), 0.0); }

	public boolean has(OfflinePlayer player, double amount) { return getBalance(player) >= amount; }

	public void withdrawPlayer(OfflinePlayer player, double amount) { balances.put(player.getName(), getBalance(player) - amount); }

	public void depositPlayer(OfflinePlayer player, double amount) { withdrawPlayer(player, -amount); }
}
