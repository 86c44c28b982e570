/*
 * Wraps a JavaPlugin to set up shared services: enable registers a MenuListener that gets this
 * instance, and register binds a Command to the plugin command of the same name through a
 * CommandHandler.
 */
package it.fennefen.quicklib;

import it.fennefen.quicklib.command.Command;
import it.fennefen.quicklib.command.CommandHandler;
import it.fennefen.quicklib.menus.MenuListener;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public class QuickLib {

    private final JavaPlugin plugin;
    private final String menuMeta;

    public QuickLib(JavaPlugin plugin) {
        this.plugin = plugin;
        // Adding the plugin name makes this string differ between plugins that each create a
        // QuickLib.
        this.menuMeta = "QuickLib_Menu_" + plugin.getName();
    }

    public void enable() {
        Bukkit.getPluginManager().registerEvents(new MenuListener(this), plugin);
    }

    public void disable() {


    }

    public PluginCommand register(Command command) {
        // Bukkit returns null for a command the plugin does not declare, so the name must be
        // declared.
        PluginCommand pluginCommand = plugin.getCommand(command.getName());
        pluginCommand.setExecutor(new CommandHandler(command));
        return pluginCommand;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public String getMenuMeta() {
        return menuMeta;
    }
}
