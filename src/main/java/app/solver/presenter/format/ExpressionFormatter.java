package app.solver.presenter.format;

import app.engine.eval.rules.AstParser;
import app.model.ExpressionList;
import math.config.EvaluateConfig;

/**
 * Writes a polynomial from its coefficient cells, highest power first, as engine input text, such
 * as "(1)*x^2+(-3)*x^1+(2)" for the cells 1, -3, 2.
 */
public class ExpressionFormatter {

    public String format(ExpressionList[] coefficients, EvaluateConfig config, String variable) {
        StringBuilder text = new StringBuilder();
        for (int i = 0, power = coefficients.length - 1; i < coefficients.length; i++, power--) {
            ExpressionList cell = coefficients[i];
            String value = cell == null || cell.isEmpty() ? "0" : AstParser.parseExpression(cell, config).format(config);
            if (text.length() > 0) {
                text.append("+");
            }
            text.append("(").append(value).append(")");
            if (power > 0) {
                text.append("*").append(variable).append("^").append(power);
            }
        }
        return text.toString();
    }
}
