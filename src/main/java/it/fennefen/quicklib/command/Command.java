/*
 * Adds a list of subcommands to SubCommand's sender, permission and argument checks, and
 * CommandHandler searches that list by the first argument. The command's own checks and onCommand
 * apply only when no subcommand name matches.
 */
package it.fennefen.quicklib.command;

import java.util.List;

/**
 * A command declared in plugin.yml, with the subcommands its first argument can name.
 */
public abstract class Command extends SubCommand {

    private final List<SubCommand> subCommands;

    public Command(String name, String permission, String noPermissionMessage, String invalidArgumentsMessage, String invalidSenderMessage, CommandSenderType[] senderTypes, boolean minimumArguments, int arguments, List<SubCommand> subCommands) {
        super(name, permission, noPermissionMessage, invalidArgumentsMessage, invalidSenderMessage, senderTypes, minimumArguments, arguments);
        this.subCommands = subCommands;
    }

    public List<SubCommand> getSubCommands() {
        return subCommands;
    }
}
