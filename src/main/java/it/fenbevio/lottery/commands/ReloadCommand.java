/*
 * Runs the reload subcommand, gated by lottery.reload. It reloads the YAML configuration, rebuilds
 * every menu from it and tells the sender whether the reload succeeded.
 */
package it.fenbevio.lottery.commands;

import it.fenbevio.lottery.Lottery;
import it.fennefen.quicklib.command.CommandSenderType;
import it.fennefen.quicklib.command.SubCommand;
import it.fennefen.quicklib.utils.Message;

import org.bukkit.command.CommandSender;

public class ReloadCommand extends SubCommand {

    private Lottery lottery;

    public ReloadCommand(Lottery lottery) {
        super("reload", "lottery.reload", Message.format(lottery.getConfiguration().getString("noPermissionReload"), '&'), "", "", CommandSenderType.values(), true, 0);

        this.lottery = lottery;
    }

    @Override
    public void onCommand(CommandSender sender, String[] args) {
        boolean successful = lottery.getConfiguration().reload();

        // Clearing first stops stale menus, which getFromInventoryName would return first, from
        // piling up. Menus are rebuilt even when reload reports failure.
        lottery.getMenus().clear();
        lottery.registerInventories();

        String prefix = "§6Lottery §8» ";
        String message;
        if(successful) {
            message = prefix + "§7The config has been successfully reloaded";
        }
        else {
            message = prefix + "§cThere was an error while reloading the config";
        }
        sender.sendMessage(message);
    }
}
