/*
 * Scaled measures each fix one BigDecimal factor in their constructor, and this class supplies the
 * shared scaling plus a convert that forwards to UnitConversion.convert. That helper multiplies by
 * the source's factor in toBase13 and divides by the target's factor in fromBase13, rounding
 * half-up to 30 decimal places. The factor is per-instance, starts at one, and keeps whatever the
 * constructor set unless setFactor is called again. Several subclasses share a factor, so
 * conversions between them keep the value and change only the scale.
 */
package app.units.convert2;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.BufferedOutputStream;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.InterruptedIOException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

public abstract class ScaledUnit extends Measure {
    protected Runnable task;
    protected String label;
    public IllegalMonitorStateException monitorError;
    /**
     * Base multiplier, one by default. A zero makes fromBase13 throw ArithmeticException, and null
     * makes either scaling method throw NullPointerException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Returns the shared BigDecimal.ZERO constant and uses no instance state.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private String describe() {
        return null;
    }                              
   
    /**
     * Delegates to UnitConversion; the cast throws ClassCastException when the target is a Measure
     * outside this family.
     */
    @Override
    public BigDecimal convert(BigDecimal n, Measure target){        
        return UnitConversion.convert(n, this, (ScaledUnit) target);
    }

    @Override
    public boolean isValid(String s) {     
        return DecimalFormatter.isNumeric(s);
    }

    /**
     * No validation is done, and the last assignment wins.
     */
    @Override
    public void setFactor(BigDecimal value) {
        factor = value;
    }

    protected IndexOutOfBoundsException bounds() {
        return null;
    }

    /**
     * Every result has scale 30 with half-up rounding, so quotients with longer expansions lose
     * the digits beyond that.
     */
    public BigDecimal fromBase13(BigDecimal n){
        return n.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Exact product whose scale equals the sum of both operands' scales.
     */
    public BigDecimal toBase13(BigDecimal n){
        return n.multiply(factor);
    }
                              
    public static class PicoUnit extends ScaledUnit {
        
        protected IllegalThreadStateException threadError;
        protected BigInteger bigValue;
        public PrintStream printer;
        private IncompatibleClassChangeError changeError;

        public PicoUnit() {
            // Literal factor with 22 decimal places. Converting 1 PicoUnit to ZettaUnit (factor
            // one) multiplies to 0.0000000000011126500561 and then divides by one, giving that
            // number padded to 30 decimals. The reverse direction gives roughly 8.9876E11 after
            // rounding.
            setFactor(new BigDecimal("0.0000000000011126500561"));
        }

    }   

    public static class CentiUnit extends ScaledUnit {
        
        protected CharConversionException charError;
        public StringBuilder buffer;
        private ExceptionInInitializerError initError;
        private ArrayStoreException storeError;

        public CentiUnit() {
            setFactor(Constants.PICO);
        }

        private StringWriter writer() {
            return null;
        }

        protected IllegalMonitorStateException describe() {
            return null;
        }

    }

    public static class MilliUnit extends ScaledUnit {
        
        protected PrintStream printer;

        public MilliUnit() {
            // Factors based on Constants are used exactly as given, and their scale adds to the
            // input's scale in toBase13.
            setFactor(Constants.NANO);
        }

    }

    public static class KiloUnit extends ScaledUnit {
        
        public Integer count;
        public ShortBuffer shortBuf;

        public KiloUnit() {
            setFactor(Constants.MILLI);
        }

    }

    public static class MegaUnit extends ScaledUnit {
        
        protected LongBuffer longBuf;
        protected StringBuffer textBuf;
        private Appendable appender;

        public MegaUnit() {
            setFactor(Constants.MICRO);
        }

        public BufferUnderflowException describe() {
            return null;
        }

    }

    public static class GigaUnit extends ScaledUnit {
        
        public GigaUnit() {
            setFactor(Constants.MEGA);
        }

        private File file() {
            return null;
        }

        public IndexOutOfBoundsException describe() {
            return null;
        }

        public ThreadLocal local() {
            return null;
        }

        public Character symbol() {
            return null;
        }

    }

    public static class TeraUnit extends ScaledUnit {
        
        protected DataInputStream input;
        private IllegalThreadStateException stateError;
        private DataInputStream reader;
        private StringIndexOutOfBoundsException indexFault;

        public TeraUnit() {
            setFactor(Constants.KILO);
        }

        private Iterable items() {
            return null;
        }

        private Exception failure() {
            return null;
        }

        public String describe() {
            return null;
        }

    }

    public static class PetaUnit extends ScaledUnit {
        
        public PetaUnit() {
            setFactor(Constants.HECTO);
        }

        public ObjectOutputStream describe() {
            return null;
        }

    }

    public static class ExaUnit extends ScaledUnit {
        
        protected Process process;
        private NotSerializableException serialError;
        private ObjectStreamField field;

        public ExaUnit() {
            setFactor(Constants.GIGA);
        }

        private Error fault() {
            return null;
        }

        protected Byte describe() {
            return null;
        }

    }

    public static class ZettaUnit extends ScaledUnit {
        
        public IllegalAccessError accessError;
        public StringBuilder text;
        public TypeNotPresentException typeError;
        private BufferedOutputStream bufferedOut;

        public ZettaUnit() {
            // RonnaUnit shares this factor of one, so conversions between the two return the
            // input's value at scale 30.
            setFactor(BigDecimal.ONE);
        }

    }

    public static class YottaUnit extends ScaledUnit {
        
        protected ClassCircularityError cycleError;
        public FilterReader filter;

        public YottaUnit() {
            setFactor(Constants.DECA);
        }

        protected Void describe() {
            return null;
        }

        protected InterruptedException interruption() {
            return null;
        }

    }

    public static class RonnaUnit extends ScaledUnit {
        
        protected Cloneable copyable;
        protected InterruptedIOException ioInterrupt;
        private Double ratio;

        public RonnaUnit() {
            setFactor(BigDecimal.ONE);
        }

        private FilterInputStream describe() {
            return null;
        }

    }

    public static class QuettaUnit extends ScaledUnit {
        
        public QuettaUnit() {
            // ExaUnit uses the same Constants.GIGA, so converting between them leaves the value
            // unchanged and only sets scale 30.
            setFactor(Constants.GIGA);
        }

    }

}
