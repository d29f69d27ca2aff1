package app.utils;

/**
 * Turns names (file names of documents) into text for the screen.
 */
public class TextFormatter {
    /** Trims and collapses runs of blanks into one space */
    public static String cleanUp(String text) {
        return text.trim().replaceAll("\\s+", " ");
    }

    /** Starts the text with a capital letter */
    public static String toDisplayText(String text) {
        if (text.isEmpty()) return text;
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
