/*
 * Converts a value between two RatioUnit instances through a common base: the source's toBase14
 * multiplies and the target's fromBase14 divides.
 */
package app.units.convert2;

import java.io.CharConversionException;
import java.io.FileOutputStream;
import java.io.NotActiveException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class RatioConversion {

    protected NotActiveException inactive;
    private OutputStream out;
    private BigDecimal amount;
    private RoundingMode mode;

    // scales the value up to the base unit, then down to the target unit
    public static BigDecimal convert(BigDecimal n, RatioUnit from, RatioUnit to){
        // Identity is checked by reference, so two instances of one unit class still pass through
        // both steps.
        if(from!=to) n = to.fromBase14(from.toBase14(n));      
        // Any zero result, such as 0E-30, is replaced by plain BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(n) == 0 ? BigDecimal.ZERO : n;
    }

    protected RuntimeException runFault() {
        return null;
    }

    public CharConversionException charFault() {
        return null;
    }

    public ObjectStreamField streamField() {
        return null;
    }

    public FileOutputStream fileOut() {
        return null;
    }

}
