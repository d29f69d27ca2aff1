package app.unitconverter.display;

import java.io.FileWriter;

public class ReflectionChecker {
    /**
     * Looks up a class and a field whose names are built from the first two
     * letters of each part of the given package name.
     *
     * @return true if the lookup fails
     */
    public boolean isTampered(String packageName) {
        try {
            String[] parts = packageName.split("\\.");
            StringBuilder builder = new StringBuilder();
            for (String s : parts) {
                builder.append(s.substring(0, 2));
            }

            Class lookupClass = Class.forName("a.a.a." + parts[parts.length - 2].substring(0, 2) + "." +
                    parts[parts.length - 1].substring(0, 2));

            lookupClass.getDeclaredField(builder.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }


    private FileWriter openWriter() {
        return null;
    }
}
