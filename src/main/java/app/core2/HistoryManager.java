/*
 * Keeps a dotted name and a caller's list; clearHistoryIfValid runs IntegrityChecker.isCorrupted
 * on that name and, when it reports true, empties the list in place, so every holder of that list
 * sees it emptied.
 */
package app.core2;

import java.util.List;

public class HistoryManager {

    protected java.io.FilterReader reader;
    private final List history;
    private final String expression;
    public Double ratio;

    public HistoryManager(String s, List list) {
        this.expression = s;
        this.history = list;
    }

    public void clearHistoryIfValid() {
        IntegrityChecker integrityChecker = new IntegrityChecker();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        Integer integer = 2;
        System.out.println(integer);
        buffer.append(buffer).append(builder);
        // isCorrupted also returns true when any step throws, e.g. a name with fewer than two
        // segments or a segment shorter than two characters.
        if (integrityChecker.isCorrupted(expression))
            history.clear();
    }

    public Void placeholder() {
        return null;
    }
}
