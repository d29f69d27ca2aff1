package calc.export.node;

import math.config.EvaluateConfig;

/**
 * Names and angle handling used when nodes are written as engine input.
 */
public class KeyAction {

    /**
     * Functions whose arguments are always read in radians (calculus on a variable).
     */
    static final String[] functionNames = {"D", "Integrate", "NIntegrate", "Limit", "Series",
            "Sum", "Product", "NumericDerivative", "UndefinedIntegrate", "LimitAt"};

    /**
     * Writes {@code name(param)} in the configured angle unit, through the Degree and Gradian
     * rules of {@code RuleLibrary}.
     */
    static String formatTrig(String name, String param, EvaluateConfig config) {
        String suffix = "";
        if (config.getAngleUnit() != null) {
            switch (config.getAngleUnit()) {
                case DEGREE:
                    suffix = "Degree";
                    break;
                case GRADIAN:
                    suffix = "Gradian";
                    break;
                default:
                    break;
            }
        }
        return name + suffix + "(" + param + ")";
    }

    static String formatTrigJsx(String name, String param, EvaluateConfig config) {
        return formatTrig(name, param, config);
    }

    static String formatInverseJsx(String name, String param, EvaluateConfig config) {
        return formatTrig(name, param, config);
    }

    static String formatName(String name, EvaluateConfig config) {
        return name;
    }
}
