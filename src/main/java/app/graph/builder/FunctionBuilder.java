package app.graph.builder;

import java.util.List;

import calc.graph.plot.GraphItem;

/**
 * Styles a new item of a graph list so that it stands apart from the items already there.
 */
public final class FunctionBuilder {
    private FunctionBuilder() {
    }

    /**
     * @return the first colour of the options that no item of the list has yet; when all are taken,
     * the colours are handed out again in turn
     */
    public static int createStyle(GraphOptions options, List<GraphItem> items) {
        int[] colors = options.getColors();
        for (int color : colors) {
            boolean used = false;
            for (GraphItem item : items) {
                if (item.getColor2() == color) {
                    used = true;
                    break;
                }
            }
            if (!used) return color;
        }
        return colors[items.size() % colors.length];
    }
}
