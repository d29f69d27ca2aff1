package app.settings;

import java.util.Set;

import math.config.AngleUnit;
import math.config.OutputFormat;

/**
 * The calculation settings an evaluation is configured from.
 */
public interface Settings {
    AngleUnit getAngleUnit();

    boolean isSymbolic();

    int getRadixMode();

    OutputFormat getComplexOutput();

    OutputFormat getOutputFormat();

    boolean isExpandPolynomial();

    boolean isShowIntermediate();

    boolean isApproximateResult();

    Set<String> getVariablesToKeep();

    boolean isStrictMode();

    /** What new graph items are styled from. */
    app.graph.builder.GraphOptions getGraphOptions();
}
