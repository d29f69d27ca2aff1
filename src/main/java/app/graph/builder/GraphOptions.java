package app.graph.builder;

/**
 * What a new graph item is styled from.
 */
public interface GraphOptions {
    /** The colours that new items take, in order. */
    int[] getColors();
}
