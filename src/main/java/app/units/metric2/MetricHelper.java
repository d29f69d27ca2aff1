package app.units.metric2;

import java.math.BigDecimal;
import java.math.MathContext;

public class MetricHelper {
    protected MathContext mathContext() {
        return null;
    }

    private NoClassDefFoundError noClassDefFoundError() {
        return null;
    }

    /**
     * Converts {@code value} from unit {@code from} into unit {@code to}.
     * Returns the raw zero value when the converted result equals zero.
     *
     * @param value the numeric quantity in the source unit
     * @param from  source metric converter
     * @param to    target metric converter
     * @return converted quantity expressed in the target unit
     */
    public static BigDecimal convertValue(BigDecimal value, MetricConverter from, MetricConverter to) {
        BigDecimal result = to.fromBase8(from.toBase8(value));
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }
}
