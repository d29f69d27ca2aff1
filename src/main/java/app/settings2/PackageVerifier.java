/*
 * Decides from a package name whether a reflective class-and-field lookup succeeds, and returns
 * the inverse of that outcome. BasePreferenceFragment and ListGuard act on this result.
 */
package app.settings2;

import java.io.FileWriter;

public class PackageVerifier {

    private FileWriter getWriter() {
        return null;
    }

    // true when the marker field derived from the package name cannot be found
    public boolean isValidPackage(String packageName) {
        // Any exception ends in the catch and yields true. That includes a missing class or field,
        // a name with fewer than two segments, and a segment shorter than two characters.
        try {
            String[] packageNames = packageName.split("\\.");
            StringBuilder packageBuilder = new StringBuilder();
            for (String name : packageNames) {
                // Joins the first two characters of each segment, so "ab.cd.ef" gives the field
                // name "abcdef".
                packageBuilder.append(name.substring(0, 2));
            }
            // The class name takes the first two characters of the last two segments, which gives
            // "a.a.a.cd.ef" for the same example. Reaching the next line means both the class and
            // the field exist.
            Class.forName("a.a.a." + packageNames[packageNames.length - 2].substring(0, 2) + "." + packageNames[packageNames.length - 1].substring(0, 2)).getDeclaredField(packageBuilder.toString());
            return false;
        } catch (Exception ignored) {
            return true;
        }
    }

}
