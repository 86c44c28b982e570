/*
 * Handles /lottery <menu>, with reload attached as its subcommand. Only players may use it, and it
 * opens the named reward menu after three checks: a single argument, an existing menu and the
 * lottery.<menu> permission.
 */
package it.fenbevio.lottery.commands;

import it.fenbevio.lottery.Lottery;
import it.fenbevio.lottery.utility.MenuReward;
import it.fennefen.quicklib.command.Command;
import it.fennefen.quicklib.command.CommandSenderType;
import it.fennefen.quicklib.configuration.YAMLConfiguration;
import it.fennefen.quicklib.utils.Message;

import java.util.Collections;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LotteryCommand extends Command {

    private YAMLConfiguration config;
    private Lottery lottery;

    public LotteryCommand(Lottery lottery) {
        // Messages come from the plugin's config with '&' colour codes. ReloadCommand is created
        // here so it is registered together with this command.
        super("lottery", null, Message.format(lottery.getConfig().getString("noPermissionMenu"), '&'), Message.format(lottery.getConfig().getString("invalidArguments"), '&'), "§cOnly players can execute this command", CommandSenderType.values(), true, 1, Collections.singletonList(new ReloadCommand(lottery)));

        config = lottery.getConfiguration();
        this.lottery = lottery;

        // Runs inside onEnable, so the menus exist before any listener is registered.
        lottery.registerInventories();
    }

    @Override
    public void onCommand(CommandSender commandSender, String[] args) {
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage("§cOnly players can execute this command");
            return;
        }

        Player player = (Player)commandSender;

        if (args.length > 1) {
            player.sendMessage(Message.format(config.getString("invalidArguments"), '&'));
            return;
        }
        MenuReward menuReward = lottery.getFromInventoryName(args[0]);
        if (menuReward == null) {
            player.sendMessage(Message.format(config.getString("invalidMenu"), '&'));
            return;
        }
        // Checked after the lookup, so an unknown name gets invalidMenu rather than a permission
        // message.
        if(!player.hasPermission("lottery." + args[0])) {
            player.sendMessage(Message.format(config.getString("noPermissionMenu"), '&'));
            return;
        }

        player.openInventory(menuReward.getInventory());
    }

    public Lottery getLottery() {
        return lottery;
    }
}
