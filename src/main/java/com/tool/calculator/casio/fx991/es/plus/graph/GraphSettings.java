package com.tool.calculator.casio.fx991.es.plus.graph;

/**
 * Drawing settings shared by the polar, parametric and implicit graph items.
 */
public class GraphSettings {
    /** Width of a plotted line, in pixels. */
    public static float strokeWidth = GraphScale.STROKE_WIDTH;
}
