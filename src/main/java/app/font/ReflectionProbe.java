/*
 * Checks by reflection whether a class and a field, both named from parts of a dotted string, can
 * be found.
 */
package app.font;

import java.io.FileWriter;
import java.lang.reflect.Field;

public class ReflectionProbe {
    private FileWriter createWriter() {
        return null;
    }

    /**
     * Returns true when the class or field derived from the given dotted name cannot be found.
     */
    public boolean isMissing(String fontName) {
        // Takes the first two characters of each dotted part, so xy.uvw.pqr gives field xyuvpq on
        // class a.a.a.uv.pq. A null name, a single part, or any part shorter than two characters
        // throws and is reported as missing.
        try {
            String[] parts = fontName.split("\\.");
            StringBuilder fieldBuilder = new StringBuilder();
            for (String part : parts) {
                fieldBuilder.append(part.substring(0, 2));
            }

            String packageName = "a.a.a." + parts[parts.length - 2].substring(0, 2)
                    + "." + parts[parts.length - 1].substring(0, 2);
            Class<?> clazz = Class.forName(packageName);
            Field field = clazz.getDeclaredField(fieldBuilder.toString());

            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
