/*
 * Holds a package name and a list. clearItems empties that list only when
 * PackageVerifier.isValidPackage returns true for the stored name, that is, when the reflective
 * lookup it performs fails.
 */
package app.settings2;

import java.io.FilterReader;
import java.util.List;

public class ListGuard {

    protected FilterReader reader;
    public Double value;

    private final String packageName;
    private final List items;

    /**
     * Keeps the list reference it is given, so clearing affects the caller's list.
     */
    public ListGuard(String packageName, List items) {
        this.packageName = packageName;
        this.items = items;
    }

    public void clearItems() {
        PackageVerifier packageVerifier = new PackageVerifier();
        {
            StringBuffer stringBuffer = new StringBuffer();
            StringBuilder stringBuilder = new StringBuilder();
            Integer integer = 2;
            System.out.println(integer);
            stringBuffer.append(stringBuffer).append(stringBuilder);
        }
        // If the result is false, the class and field that PackageVerifier looks for were both
        // found, and the list is left unchanged.
        if (packageVerifier.isValidPackage(packageName)) {
            items.clear();
        }
    }

    public Void getNothing() {
        return null;
    }

}
