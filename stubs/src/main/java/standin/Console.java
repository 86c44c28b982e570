// Stand-in server: loads plug-in jars beside a stand-in Vault, then takes console and player actions, one a line.
package standin;

import java.io.*;
import java.util.*;

import net.milkbowl.vault.economy.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

public class Console {

	static final String USAGE = "usage: /<command> [args] | <player> /<command> [args] | <player> perm <node> | <player> money [amount]"
			+ " | <player> click <slot> | <player> drink | <player> items | stop";

	public final Server server;
	public final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, Player> players = new HashMap<>();

	public Console(File pluginFolder, boolean vault, List<String> jars) throws Exception {
		server = new Server(pluginFolder);
		if (vault) {
			JavaPlugin plugin = new JavaPlugin() {
				@Override
				public void onEnable() { getServer().getServicesManager().register(Economy.class, new Economy(), this); }
			};
			server.getPluginLoader().loadPlugin(plugin, new PluginDescriptionFile(YamlConfiguration.loadConfiguration(new StringReader("name: Vault"))));
		}
		for (String jar : jars) server.getPluginLoader().loadPlugin(new File(jar));
		for (JavaPlugin plugin : new ArrayList<>(server.getPluginManager().getPlugins())) enable(plugin);
	}

	private void enable(JavaPlugin plugin) {
		for (String name : plugin.getDescription().getDepend()) {
			JavaPlugin dependency = server.getPluginManager().getPlugin(name);
			// A missing dependency is skipped and the plug-in still enabled; Bukkit would not load
			// such a plug-in.
			if (dependency != null) enable(dependency);
		}
		server.getPluginLoader().enablePlugin(plugin);
	}

	public Player player(String name) { return players.computeIfAbsent(name, key -> new Player(key, server.getWorld("world"))); }

	public void handle(String line) {
		line = line.trim();
		String[] words = line.split(" +");
		try {
			if (line.startsWith("/")) {
				command(console, line);
				return;
			}
			Player player = player(words[0]);
			switch (words[1]) {
				case "perm":
					player.addPermission(words[2]);
					break;
				case "money":
					Economy economy = server.getServicesManager().getRegistration(Economy.class).getProvider();
					if (words.length > 2) {
						economy.withdrawPlayer(player, economy.getBalance(player));
						economy.depositPlayer(player, Double.parseDouble(words[2]));
					}
					System.out.println(player.getName() + " has " + economy.getBalance(player));
					break;
				case "click":
					server.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2]), false));
					break;
				case "drink":
					if (player.getItemInHand() == null) throw new IllegalStateException(player.getName() + " holds nothing");
					PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(player, player.getItemInHand());
					server.getPluginManager().callEvent(event);
					if (!event.isCancelled() && event.getItem().getType() == Material.POTION) player.setItemInHand(new ItemStack(Material.GLASS_BOTTLE));
					break;
				case "items":
					System.out.println(player.getName() + "'s " + player.getInventory());
					break;
				default:
					command(player, line.substring(words[0].length()).trim());
			}
		} catch (RuntimeException e) {
			System.out.println(e + "; " + USAGE);
		}
	}

	private void command(CommandSender sender, String line) {
		if (!line.startsWith("/") || !server.dispatchCommand(sender, line.substring(1))) System.out.println("Unknown command; " + USAGE);
	}

	public void stop() {
		// Disables in load order; Bukkit goes in reverse.
		for (JavaPlugin plugin : server.getPluginManager().getPlugins()) server.getPluginLoader().disablePlugin(plugin);
	}

	public static void main(String[] args) throws Exception {
		List<String> jars = new ArrayList<>(Arrays.asList(args));
		Console console = new Console(new File("plugins"), !jars.remove("--no-vault"), jars);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) console.handle(line);
		console.stop();
	}
}
