package app.graph.style;

import android.graphics.Color;

/**
 * The colours given to the plotted items, in the order they are handed out.
 */
public final class PlotStyle {
    public static final int[] COLORS = {
            Color.rgb(33, 150, 243),   // blue
            Color.rgb(244, 67, 54),    // red
            Color.rgb(76, 175, 80),    // green
            Color.rgb(255, 152, 0),    // orange
            Color.rgb(156, 39, 176),   // purple
            Color.rgb(0, 150, 136),    // teal
            Color.rgb(121, 85, 72),    // brown
            Color.rgb(96, 125, 139),   // blue grey
    };

    private PlotStyle() {
    }
}
