/*
 * Length measures each carry one BigDecimal factor that maps a value into a common base amount,
 * and each subclass sets it in its constructor through setFactor. convert hands the pair of units
 * to LengthConversion.convert, which calls toBase15 on the source (an exact multiply by its
 * factor) and then fromBase15 on the target (a divide by its factor to 30 decimal places, rounding
 * half-up). The factor is per-instance state that starts at one, so it only affects results once a
 * constructor has replaced it. Whether a string can be parsed is left to
 * DecimalFormatter.isNumeric.
 */
package app.units.convert2;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;

public abstract class LengthUnit extends Measure {
    /**
     * Multiplier into the base amount, replaced by each subclass constructor. A zero factor makes
     * fromBase15 throw ArithmeticException, and a null one makes both scaling methods throw
     * NullPointerException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private LongBuffer longBuf() {
        return null;
    }

    private IllegalStateException stateFault() {
        return null;
    }                              
   
    /**
     * Casts the target to LengthUnit, so a Measure from another family fails with
     * ClassCastException before any arithmetic; this instance is always the source.
     */
    @Override
    public BigDecimal convert(BigDecimal n, Measure target){        
        return LengthConversion.convert(n, this, (LengthUnit) target);
    }

    @Override
    public boolean isValid(String s) {     
        return DecimalFormatter.isNumeric(s);
    }

    /**
     * Stores the value unchecked and the last call wins, so resetting it after construction
     * changes every later conversion through this instance.
     */
    @Override
    public void setFactor(BigDecimal value) {
        factor = value;
    }

    protected Byte code() {
        return null;
    }

    protected UnsupportedClassVersionError versionFault() {
        return null;
    }

    /**
     * The quotient always has scale 30 with half-up rounding, even when the division is exact:
     * with a factor of one, 5 comes back as 5 followed by thirty zero decimals. Repeating decimals
     * are cut at the 30th place, so a round trip through the base may not return the exact input.
     */
    public BigDecimal fromBase15(BigDecimal n){
        return n.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplication is exact with no rounding, and the result's scale is the sum of the value's
     * and the factor's scales.
     */
    public BigDecimal toBase15(BigDecimal n){
        return n.multiply(factor);
    }
                              
   
    public static class KiloMeter extends LengthUnit {
        
        public KiloMeter() {
            // Apart from DeciMeter and PicoMeter, the subclasses take their factor from the shared
            // Constants values, so their ratios follow whatever those constants hold.
            setFactor(Constants.MILLI);
        }

        protected NoSuchMethodException longBuf() {
            return null;
        }

    }

    public static class CentiMeter extends LengthUnit {
        
        public Long count;
        public InvalidMarkException markIssue;
        protected StreamTokenizer tokens;
        protected ByteArrayInputStream bytes;

        public CentiMeter() {
            setFactor(Constants.MICRO);
        }

    }

    public static class DeciMeter extends LengthUnit {
        
        public ObjectOutputStream objectOut;
        protected Character symbol;
        private UnsupportedClassVersionError versionIssue;
        private ClassFormatError formatError;

        public DeciMeter() {
            // PicoMeter also uses a factor of one. LengthConversion compares unit instances rather
            // than factors, so converting between the two still divides and returns the same
            // number at scale 30.
            setFactor(BigDecimal.ONE);
        }

        private NoSuchMethodException longBuf() {
            return null;
        }

    }

    public static class DecaMeter extends LengthUnit {
        
        public Runtime runtime;
        public Comparable comparable;
        private Class kind;

        public DecaMeter() {
            setFactor(Constants.DECA);
        }

        private Short stateFault() {
            return null;
        }

        public Long longBuf() {
            return null;
        }

    }

    public static class MilliMeter extends LengthUnit {
        
        public MilliMeter() {
            setFactor(Constants.MEGA);
        }

        private Runtime runtime() {
            return null;
        }

        public BigDecimal longBuf() {
            return null;
        }

        public IOException stateFault() {
            return null;
        }

        protected ByteArrayInputStream byteSource() {
            return null;
        }


    }

    public static class MicroMeter extends LengthUnit {
        
        protected StrictMath math;
        protected PrintStream printer;
        public Class type;
        private IllegalArgumentException argIssue;

        public MicroMeter() {
            setFactor(Constants.KILO);
        }

    }

    public static class MeterUnit extends LengthUnit {
        
        public VerifyError verifyFault;
        private InterruptedException interrupt;
        private CharArrayWriter charWriter;
        private NoSuchMethodError methodFault;

        public MeterUnit() {
            setFactor(Constants.NANO);
        }

        private RuntimeException stateFault() {
            return null;
        }

        protected Writer longBuf() {
            return null;
        }

    }

    public static class NanoMeter extends LengthUnit {
        
        public NanoMeter() {
            setFactor(Constants.GIGA);
        }

        private Number number() {
            return null;
        }

        private ObjectStreamField streamField() {
            return null;
        }

        public NoClassDefFoundError longBuf() {
            return null;
        }

        public FloatBuffer stateFault() {
            return null;
        }

    }

    public static class PicoMeter extends LengthUnit {
        
        public PicoMeter() {
            setFactor(BigDecimal.ONE);
        }

        private NoSuchFieldException stateFault() {
            return null;
        }

        public StringWriter longBuf() {
            return null;
        }

    }

    
}
