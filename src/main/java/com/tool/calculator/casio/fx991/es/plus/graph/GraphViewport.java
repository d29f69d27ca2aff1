package com.tool.calculator.casio.fx991.es.plus.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The plotting area of the graph screen: the window of graph coordinates it shows and the
 * mapping of those coordinates to its pixels. Created for the graph items that draw into it
 * (calc.graph.plot) and for the graph screen.
 */
public class GraphViewport extends View {
    private double minX = -10, maxX = 10, minY = -10, maxY = 10;
    private double xScale = 1, yScale = 1;

    public GraphViewport(Context context) {
        super(context);
    }

    public GraphViewport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the graph coordinates from (minX, minY) to (maxX, maxY), with the given axis scales. */
    public void setWindow(double minX, double minY, double maxX, double maxY, double xScale, double yScale) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.xScale = xScale;
        this.yScale = yScale;
        invalidate();
    }

    public double getMinX() {
        return minX;
    }

    public double getMaxX() {
        return maxX;
    }

    public double getMinY() {
        return minY;
    }

    public double getMaxY() {
        return maxY;
    }

    public double getXScale() {
        return xScale;
    }

    public double getYScale() {
        return yScale;
    }

    /** Pixel column of graph x. */
    public int toPixelX(double x) {
        return (int) Math.round((x - minX) / (maxX - minX) * getWidth());
    }

    /** Pixel row of graph y; y grows upwards, rows downwards. */
    public int toPixelY(double y) {
        return (int) Math.round((maxY - y) / (maxY - minY) * getHeight());
    }

    public int toScreenX(double x) {
        return toPixelX(x);
    }

    public int toScreenY(double y) {
        return toPixelY(y);
    }

    /** Pixel column of the point at angle t and radius r. */
    public float polarToScreenX(double t, double r) {
        return (float) ((r * Math.cos(t) - minX) / (maxX - minX) * getWidth());
    }

    public float polarToScreenY(double t, double r) {
        return (float) ((maxY - r * Math.sin(t)) / (maxY - minY) * getHeight());
    }
}
