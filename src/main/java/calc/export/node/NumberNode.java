package calc.export.node;

import math.config.CalculateType;
import math.config.EvaluateConfig;
import parser.token.NumberToken;

import java.math.BigDecimal;

public class NumberNode extends ExprNode<NumberToken> {

    public NumberNode(NumberToken value) {
        super(value);
    }

    /**
     * A decimal is written as an exact fraction in symbolic mode (0.25 as 25/100), so that
     * fraction results stay exact; otherwise as written.
     */
    @Override
    public String format(EvaluateConfig config) {
        BigDecimal number = value.toBigDecimal();
        if (value.isRationalize() && config != null && config.getCalculateType() == CalculateType.SYMBOLIC
                && number.scale() > 0) {
            return "(" + number.unscaledValue() + "/" + BigDecimal.TEN.pow(number.scale()).toBigInteger() + ")";
        }
        String text = number.toPlainString();
        return number.signum() < 0 ? "(" + text + ")" : text;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
