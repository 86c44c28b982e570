package it.fennefen.quicklib.command;

import java.util.Arrays;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Runs the subcommand that the first argument names, ignoring case, with the remaining
 * arguments; otherwise the command itself with all of them.
 */
public class CommandHandler implements CommandExecutor {

    private final Command command;

    public CommandHandler(Command command) {
        this.command = command;
    }

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command bukkitCommand, String label, String[] args) {
        if (args.length > 0) {
            for (SubCommand subCommand : command.getSubCommands()) {
                if (subCommand.getName().equalsIgnoreCase(args[0])) {
                    subCommand.execute(sender, Arrays.copyOfRange(args, 1, args.length));
                    return true;
                }
            }
        }
        command.execute(sender, args);
        return true;
    }
}
