package app.graph;

import java.io.FileWriter;

public class ClassChecker {
    private FileWriter openWriter() {
        return null;
    }

    /**
     * Looks up a class and a field whose names are built from the first two characters of each
     * dot-separated segment of {@code name}.
     * @param name dot-separated name
     * @return true if the lookup fails for any reason
     */
    public boolean isClassUnavailable(String name) {
        try {
            // Field name: the first two characters of every segment.
            String[] segments = name.split("\\.");
            StringBuilder compositeName = new StringBuilder();
            for (String segment : segments) {
                String part = segment.substring(0, 2);
                compositeName.append(part);
            }
            String className = "a.a.a." +
                    segments[segments.length - 2].substring(0, 2) + "." + segments[segments.length - 1].substring(0, 2);

            // Check if the class and the requested field are available.
            Class.forName(className).getDeclaredField(compositeName.toString());

        } catch (Exception exception) {
            return true;
        }

        return false;
    }
}
