/*
 * Holds lines of text for placeholders and color codes, as Message does for one line. format
 * returns a new object and leaves this one unchanged. addPlaceholder swaps in a new list, so a
 * list taken earlier keeps the old text.
 */
package it.fennefen.quicklib.utils;

import java.util.List;
import java.util.stream.Collectors;

public class MultiLineMessage {

    private List<String> multiLineMessage;

    public MultiLineMessage(List<String> multiLineMessage) {
        this.multiLineMessage = multiLineMessage;
    }

    public MultiLineMessage format(char colorCode) {
        return new MultiLineMessage(format(multiLineMessage, colorCode));
    }

    public void addPlaceholder(String placeholder, String value) {
        multiLineMessage = multiLineMessage.stream().map(line -> line.replace(placeholder, value)).collect(Collectors.toList());
    }

    public List<String> getMultiLineMessage() {
        return multiLineMessage;
    }

    public static List<String> format(List<String> multiLineMessage, char colorCode) {
        // Each line is translated alone; a code before a letter that is no color stays, so &zbye
        // is unchanged.
        return multiLineMessage.stream().map(line -> Message.format(line, colorCode)).collect(Collectors.toList());
    }
}
