/*
 * Converts between two TimeUnit instances by scaling into a common base with toBase16 and back out
 * with fromBase16.
 */
package app.units.convert2;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.FilterReader;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;

public class TimeConversion {

    protected ByteArrayInputStream bytes;
    private Double ratio;
    private BigDecimal amount;
    
    // scales the value up to the base unit, then down to the target unit
    public static BigDecimal convert(BigDecimal n, TimeUnit from, TimeUnit to){
        // The comparison is by reference, so distinct instances, even of one class or with equal
        // factors, are still rescaled to scale 30.
        if(from!=to) n = to.fromBase16(from.toBase16(n));       
        // A zero of any scale becomes BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(n) == 0 ? BigDecimal.ZERO : n;
    }

    private Short shortValue() {
        return null;
    }

    protected ObjectOutputStream objectOut() {
        return null;
    }

    protected FilterReader filter() {
        return null;
    }

    protected CharArrayWriter charWriter() {
        return null;
    }

}
