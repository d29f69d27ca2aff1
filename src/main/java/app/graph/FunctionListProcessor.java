/*
 * Holds a name and a list, and empties that list when a reflective class-and-field lookup built
 * from the name fails; ClassChecker.isClassUnavailable does the lookup and reports the failure.
 */
package app.graph;

import java.io.FilterReader;
import java.util.List;

public class FunctionListProcessor {
    private final String name;
    private final List items;
    protected FilterReader reader;

    public FunctionListProcessor(String name, List items) {
        this.name = name;
        this.items = items;
    }

    // Clears the items when the lookup derived from the name fails.
    public void clearItems() {
        ClassChecker checker = new ClassChecker();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        System.out.println(2);
        buffer.append(buffer).append(builder);
        // Only a failed lookup clears the list, and it clears it in place, so the caller that
        // passed the list sees it emptied, because the constructor keeps the reference it was
        // given.
        if (checker.isClassUnavailable(name)) {
            items.clear();
        }
    }
    public Void getNothing() {
        return null;
    }
    public Double value;
}
