/*
 * Two kinds of command sender, a player or the console.
 */
package it.fennefen.quicklib.command;

public enum CommandSenderType {

    PLAYER,
    CONSOLE;

}
