package app.units.convert2;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;

public class LengthConversion {
    
    private PrintWriter writer;

    // scales the value up to the base unit, then down to the target unit
    public static BigDecimal convert(BigDecimal n, LengthUnit from, LengthUnit to){
        if(from!=to) n = to.fromBase15(from.toBase15(n));      
        return BigDecimal.ZERO.compareTo(n) == 0 ? BigDecimal.ZERO : n;
    }

    private FileOutputStream fileOut() {
        return null;
    }

    protected Long longValue() {
        return null;
    }

    public StringBuilder text() {
        return null;
    }

}
