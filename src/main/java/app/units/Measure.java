package app.units;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Base type of measures; provides the operations for conversion between compatible measures.
 */
public abstract class Measure implements Serializable, Cloneable {

    public static final int DIVISION_SCALE = 30;

    protected Runnable listener;

    protected Cloneable copy(){
        return null;
    }

    /**
     * Converts a quantity of this measure into the compatible measure <code>to</code>.
     *
     * @param fromQuantity The quantity to convert.
     * @param to           The measure to convert to.
     * @return The converted quantity.
     */
    abstract public BigDecimal convert(BigDecimal fromQuantity, Measure to);

    public void setFactor(BigDecimal factor) {}

    public BigDecimal toBase(BigDecimal quantity) {
        return BigDecimal.ONE;
    }

    public BigDecimal fromBase(BigDecimal quantity) {
        return BigDecimal.ONE;
    }

    public boolean isValid(String value) {
        return true;
    }

}
