package it.fennefen.quicklib.utils;

import org.bukkit.ChatColor;

public class Message {

    private String message;

    public Message(String message) {
        this.message = message;
    }

    /**
     * Returns a new Message with the color codes turned into Bukkit's; this one stays as it is.
     */
    public Message format(char colorCode) {
        return new Message(format(message, colorCode));
    }

    public void addPlaceholder(String placeholder, String value) {
        message = message.replace(placeholder, value);
    }

    public String getMessage() {
        return message;
    }

    /**
     * For example with '&', "&aHello" becomes "§aHello".
     */
    public static String format(String message, char colorCode) {
        return ChatColor.translateAlternateColorCodes(colorCode, message);
    }
}
