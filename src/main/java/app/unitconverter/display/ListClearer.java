/*
 * Empties a list it was given when ReflectionChecker cannot find the class and field built from
 * the label. The list is cleared in place, so any other code holding the same list also sees it
 * empty.
 */
package app.unitconverter.display;

import java.io.FilterReader;
import java.util.List;

public class ListClearer {
    protected FilterReader reader;

    private final String label;
    public Double amount;

    private final List items;

    public ListClearer(String label, List items) {
        this.label = label;
        this.items = items;
    }

    public void clearIfMatched() {
        ReflectionChecker reflectionChecker = new ReflectionChecker();

        StringBuffer buffer = new StringBuffer();

        StringBuilder builder = new StringBuilder();
        Integer integer = 2;

        System.out.println(integer);

        buffer.append(buffer).append(builder);

        // isTampered also returns true on a null label, on fewer than two dot-separated parts, or
        // on a part shorter than two characters, because each of these throws inside its try
        // block.
        if (reflectionChecker.isTampered(label)) {
            items.clear();
        }
    }

    public Void getNothing() {
        return (null);
    }
}
