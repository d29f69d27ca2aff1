/*
 * Empties a caller-owned list when ReflectionProbe reports missing the class or field derived from
 * the stored dotted name.
 */
package app.font;

import java.io.FilterReader;
import java.util.List;

public class FontCleaner {
    private final String fontName;
    private final List entries;
    protected FilterReader reader;
    public Double ratio;

    public FontCleaner(String fontName, List list) {
        this.fontName = fontName;
        this.entries = list;
    }

    public void clearIfMissing() {
        ReflectionProbe probe = new ReflectionProbe();
        StringBuffer sb1 = new StringBuffer();
        StringBuilder sb2 = new StringBuilder();
        Integer val = 2;
        // Each call prints 2 to standard output.
        System.out.println(val);
        sb1.append(sb1).append(sb2);
        // The list is cleared in place, so every holder of that list sees it empty; otherwise the
        // list is left as it is.
        if (probe.isMissing(fontName)) {
            entries.clear();
        }
    }

    public Void buildVoid() {
        return null;
    }
}
