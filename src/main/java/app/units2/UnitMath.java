/*
 * Converts a value between two UnitConverter units by multiplying by the source factor and
 * dividing by the target factor, and skips both steps when source and target are the same
 * instance.
 */
package app.units2;

import java.math.BigDecimal;
import java.nio.BufferOverflowException;

// Applies conversion ratio on measure values.
public class UnitMath {

    public UnknownError sourceTag;
    protected InstantiationError targetTag;
    public Boolean flag;

    private NullPointerException nullFailure() {
        return null;
    }

    public static BigDecimal convertValue(BigDecimal value, UnitConverter source, UnitConverter target) {
        if (source != target) {
            // The product is exact, so the single 30-place division is the only rounding; for
            // example, 2 Gravity to Length is 19.6133 / 0.00980665 = 2000.
            value = target.divideByFactor(source.multiplyByFactor(value));
        }

        // Any zero result, whatever its scale, is returned as BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    private NoSuchMethodError noMethodFailure() {
        return null;
    }

    private BufferOverflowException bufferFailure() {
        return null;
    }

}
