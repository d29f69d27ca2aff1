package calc.export.node;

import math.config.EvaluateConfig;

/**
 * A node that writes itself as engine input text.
 */
public interface Formattable {
    String format(EvaluateConfig config);
}
