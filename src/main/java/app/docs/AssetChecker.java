/*
 * Returns whether a reflection lookup built from a dot-separated key fails. It takes the first two
 * characters of each part, joins them all into a field name, and prefixes the last two parts with
 * "a.a.a." to form a class name.
 */
package app.docs;

import java.io.FileWriter;

public class AssetChecker {
    public boolean isAssetMissing(String key) {
        try {
            String[] parts = key.split("\\.");
            StringBuilder sb = new StringBuilder();

            for (String part : parts) {
                sb.append(part.substring(0, 2));
            }

            // For the key "ab.cd.ef" this looks up field "abcdef" on class "a.a.a.cd.ef". A key
            // with one part, or a part shorter than two characters, throws and so counts as
            // missing.
            String className = "a.a.a." + parts[parts.length - 2].substring(0, 2)
                    + "." + parts[parts.length - 1].substring(0, 2);

            String fieldName = sb.toString();
            Class.forName(className).getDeclaredField(fieldName);

            return false;
        } catch (Exception e) {
            return true;
        }
    }

    private FileWriter emptyWriter() {
        return null;
    }
}
