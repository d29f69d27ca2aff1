package com.tool.calculator.casio.fx991.es.plus.graph;

import android.content.res.Resources;

/**
 * The sizes the graph draws with, and the way back from a pixel of the plotting area to the graph
 * coordinates it shows, which a touched graph item reads.
 */
public class GraphScale {
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    /** Width of a plotted line, in pixels. */
    public static final float STROKE_WIDTH = 2 * DENSITY;
    /** Size of the labels on the graph, in pixels. */
    public static final float TEXT_SIZE = 14 * DENSITY;

    private final GraphViewport viewport;

    public GraphScale(GraphViewport viewport) {
        this.viewport = viewport;
    }

    /** Graph x of a pixel column. */
    public double toX(float pixelX) {
        return viewport.getMinX() + pixelX * (viewport.getMaxX() - viewport.getMinX()) / viewport.getWidth();
    }

    /** Graph y of a pixel row; rows grow downwards. */
    public double toY(float pixelY) {
        return viewport.getMaxY() - pixelY * (viewport.getMaxY() - viewport.getMinY()) / viewport.getHeight();
    }
}
