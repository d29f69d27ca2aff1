/*
 * Converts a value between two ScaledUnit instances: toBase13 on the source multiplies by its
 * factor, and fromBase13 on the target divides by its own.
 */
package app.units.convert2;

import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.math.BigDecimal;

public class UnitConversion {
    
    private InterruptedIOException ioError;
    private StackTraceElement origin;

    // scales the value up to the base unit, then down to the target unit
    public static BigDecimal convert(BigDecimal n, ScaledUnit from, ScaledUnit to){
        if(from!=to) n = to.fromBase13(from.toBase13(n));      
        // Normalises any zero result, such as 0E-30, to BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(n) == 0 ? BigDecimal.ZERO : n;
    }

    private Process runner() {
        return null;
    }

    protected String describe() {
        return null;
    }

    public PrintStream printer() {
        return null;
    }

    protected StreamTokenizer tokenizer() {
        return null;
    }

}
