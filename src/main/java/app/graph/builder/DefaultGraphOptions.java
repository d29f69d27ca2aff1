package app.graph.builder;

import app.graph.style.PlotStyle;

/**
 * The graph options when the settings give none: the colours of {@link PlotStyle}.
 */
public class DefaultGraphOptions implements GraphOptions {
    @Override
    public int[] getColors() {
        return PlotStyle.COLORS;
    }
}
