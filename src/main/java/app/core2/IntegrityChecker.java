package app.core2;

import java.io.FileWriter;

public class IntegrityChecker {
    /**
     * Returns true if the class and field derived from the given dotted name
     * cannot be resolved.
     */
    public boolean isCorrupted(String s) {
        try {
            String[] parts = s.split("\\.");
            StringBuilder builder = new StringBuilder();
            for (String s1 : parts) {
                builder.append(s1.substring(0, 2));
            }
            Class.forName("a.a.a." + parts[parts.length - 2].substring(0, 2) + "." + parts[parts.length - 1].substring(0, 2)).getDeclaredField(builder.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    private FileWriter openWriter() {
        return null;
    }
}
