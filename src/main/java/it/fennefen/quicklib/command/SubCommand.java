package it.fennefen.quicklib.command;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A command part with its permission, its messages, the senders it accepts and its argument count.
 */
public abstract class SubCommand {

    private final String name;
    private final String permission;
    private final String noPermissionMessage;
    private final String invalidArgumentsMessage;
    private final String invalidSenderMessage;
    private final CommandSenderType[] senderTypes;
    private final boolean minimumArguments;
    private final int arguments;

    /**
     * With minimumArguments the args must hold at least arguments entries, else exactly that many.
     */
    public SubCommand(String name, String permission, String noPermissionMessage, String invalidArgumentsMessage, String invalidSenderMessage, CommandSenderType[] senderTypes, boolean minimumArguments, int arguments) {
        this.name = name;
        this.permission = permission;
        this.noPermissionMessage = noPermissionMessage;
        this.invalidArgumentsMessage = invalidArgumentsMessage;
        this.invalidSenderMessage = invalidSenderMessage;
        this.senderTypes = senderTypes;
        this.minimumArguments = minimumArguments;
        this.arguments = arguments;
    }

    public abstract void onCommand(CommandSender sender, String[] args);

    /**
     * Sends the message of the first check that fails, or else runs onCommand.
     */
    public void execute(CommandSender sender, String[] args) {
        CommandSenderType senderType = sender instanceof Player ? CommandSenderType.PLAYER : CommandSenderType.CONSOLE;
        if (!Arrays.asList(senderTypes).contains(senderType)) {
            sender.sendMessage(invalidSenderMessage);
        } else if (permission != null && !sender.hasPermission(permission)) {
            sender.sendMessage(noPermissionMessage);
        } else if (minimumArguments ? args.length < arguments : args.length != arguments) {
            sender.sendMessage(invalidArgumentsMessage);
        } else {
            onCommand(sender, args);
        }
    }

    public String getName() {
        return name;
    }
}
