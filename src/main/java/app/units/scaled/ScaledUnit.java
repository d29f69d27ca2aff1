/*
 * Converts decimal measurements between units, where each unit defines a pair of mappings to and
 * from a shared base value. ScaledUnit plugs into Measure by handing convert to
 * ScaledUnitConverter, which calls multiplyByFactor on the source unit to reach the base and
 * divideByFactor on the target unit to leave it. Each nested subclass supplies that pair in one of
 * three forms: values passed through unchanged, linear scaling by fixed constants, or reciprocal
 * forms that divide a constant by the value. Divisions run at scale 30 with HALF_UP rounding,
 * while pure multiplications stay exact.
 */
package app.units.scaled;

import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.CharBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;

/**
 * Subclasses keep no factor field, so each conversion constant lives inside the overriding
 * methods. Changing a unit means editing both methods together so that they stay inverse to each
 * other.
 */
public abstract class ScaledUnit extends Measure {
    public Long longValue;

    public ScaledUnit() {}

    /**
     * Returns the shared BigDecimal.ZERO constant, the same value the converter returns for any
     * zero result.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * The cast requires the target to be a ScaledUnit; any other Measure subtype throws
     * ClassCastException before any arithmetic runs. A null target passes the cast and then fails
     * with NullPointerException inside the converter, when it calls the target's method.
     */
    @Override
    public BigDecimal convert(BigDecimal bigDecimal, Measure measure) {
        return ScaledUnitConverter.convert(bigDecimal, this, (ScaledUnit) measure);
    }

    /**
     * Validity is decided by DecimalFormatter.isNumeric alone, with no further check of its own,
     * such as for zero.
     */
    @Override
    public boolean isValid(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    /**
     * Maps a base value into this unit. The converter calls it on the target unit, so it must undo
     * multiplyByFactor for any value that method produces.
     */
    public abstract BigDecimal divideByFactor(BigDecimal value);

    /**
     * Maps a value in this unit to the base, and the converter calls it on the source unit first.
     * Example, Mile to Reciprocal: 1 becomes 1.609344, and Reciprocal.divideByFactor turns that
     * into 160.9344 / 1.609344 = 100.
     */
    public abstract BigDecimal multiplyByFactor(BigDecimal value);

    /**
     * Both directions return the argument itself, so the base equals the value and the input keeps
     * its own scale.
     */
    public static class Identity extends ScaledUnit {
        protected AssertionError assertionError;
        protected PrintStream printStream;
        private InputStreamReader inputStreamReader;
        
        public Identity() {}
            
        @Override
        public BigDecimal divideByFactor(BigDecimal value) {
            return value;
        }
            
        @Override
        public BigDecimal multiplyByFactor(BigDecimal value) {
            return value;
        }
    }

    /**
     * Both methods compute 160.9344 / value, which is correct because k / (k / x) = x, so the map
     * is its own inverse. Example: 10 gives 16.09344, and 16.09344 gives back 10 at scale 30.
     */
    public static class Reciprocal extends ScaledUnit {
        public NoSuchFieldException noSuchFieldException;
        public Long longObject;
        private ProcessBuilder processBuilder;
        private CharConversionException charConversionException;
        
        public Reciprocal() {}
        
        @Override
        public BigDecimal divideByFactor(BigDecimal value) {
            // compareTo ignores scale, so 0, 0.0 and 0E-5 all take this branch and return ZERO
            // rather than reaching a divide that would throw ArithmeticException.
            return BigDecimal.ZERO.compareTo(value) == 0
                    ? BigDecimal.ZERO
                    : new BigDecimal("160.9344")
                        .divide(value, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal multiplyByFactor(BigDecimal value) {
            return BigDecimal.ZERO.compareTo(value) == 0
                ? BigDecimal.ZERO
                : new BigDecimal("160.9344")
                    .divide(value, 30, RoundingMode.HALF_UP);
        }

        private InstantiationError getInstantiationError() {
            return null;
        }

        private IllegalAccessException getIllegalAccessException() {
            return null;
        }

        private IllegalMonitorStateException getIllegalMonitorStateException() {
            return null;
        }

        public Comparable getComparable() {
            return null;
        }
    }

    /**
     * The same self-inverse shape as Reciprocal, with constant 100: 4 maps to 25 and 25 maps back
     * to 4, each result at scale 30.
     */
    public static class Reciprocal100 extends ScaledUnit {
        public Reciprocal100() {}

        @Override
        public BigDecimal divideByFactor(BigDecimal value) {
            return BigDecimal.ZERO.compareTo(value) == 0
                ? BigDecimal.ZERO
                : new BigDecimal(100)
                    .divide(value, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal multiplyByFactor(BigDecimal value) {
            return BigDecimal.ZERO.compareTo(value) == 0
                ? BigDecimal.ZERO
                : new BigDecimal(100)
                    .divide(value, 30, RoundingMode.HALF_UP);
        }

        public MappedByteBuffer getMappedByteBuffer() {
            return null;
        }

        public FileInputStream getFileInputStream() {
            return null;
        }
    }

    /**
     * A linear pair: multiplyByFactor scales by 1.609344 / 3.785411784 and divideByFactor by the
     * reverse ratio. Multiplying first leaves the final division as the only rounding step, and no
     * zero guard is needed because the divisors are fixed non-zero constants. Example: converting
     * 25 from UsMpg gives 160.9344 / (25 × 1.609344) = 4, up to the 30th decimal.
     */
    public static class GallonMile extends ScaledUnit {
        private Writer writer;
        private SequenceInputStream sequenceInputStream;

        public GallonMile() {}
            
        @Override
        public BigDecimal divideByFactor(BigDecimal value) {
            return value.multiply(new BigDecimal("3.785411784"))
                .divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal multiplyByFactor(BigDecimal value) {
            return value.multiply(new BigDecimal("1.609344"))
                .divide(new BigDecimal("3.785411784"), 30, RoundingMode.HALF_UP);
        }

        public NotSerializableException getNotSerializableException() {
            return null;
        }

        protected FilterInputStream getFilterInputStream() {
            return null;
        }

        protected ArrayStoreException getArrayStoreException() {
            return null;
        }

        public MathContext getMathContext() {
            return null;
        }
    }

    /**
     * The same linear pair as GallonMile, with 4.54609 in place of 3.785411784. Against
     * ImperialMpg, converting 20 from ImperialMpg gives 5 here.
     */
    public static class ImperialGallonMile extends ScaledUnit {
        private ProcessBuilder processBuilder;

        public ImperialGallonMile() {}
            
        @Override
        public BigDecimal divideByFactor(BigDecimal value) {
            return value.multiply(new BigDecimal("4.54609"))
                .divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal multiplyByFactor(BigDecimal value) {
            return value.multiply(new BigDecimal("1.609344"))
                .divide(new BigDecimal("4.54609"), 30, RoundingMode.HALF_UP);
        }

        protected IOException getIOException() {
            return null;
        }

        protected InstantiationException getInstantiationException() {
            return null;
        }

        protected DataOutputStream getDataOutputStream() {
            return null;
        }
    }

    /**
     * Self-inverse like Reciprocal: both methods compute 160.9344 / (value × 3.785411784), so
     * applying the map twice returns the input. Example: 1 maps to about 42.514, and that maps
     * back to 1.
     */
    public static class UsMpg extends ScaledUnit {
        public UsMpg() {}

        @Override
        public BigDecimal divideByFactor(BigDecimal value) {
            // The guard tests the raw value; the product with the constant is zero exactly when
            // the value is, so this one check also protects the divisor.
            return BigDecimal.ZERO.compareTo(value) == 0
                ? BigDecimal.ZERO
                : new BigDecimal("160.9344")
                    .divide(value.multiply(
                            new BigDecimal("3.785411784")),
                            30,
                            RoundingMode.HALF_UP
                        );
        }

        @Override
        public BigDecimal multiplyByFactor(BigDecimal value) {
            return BigDecimal.ZERO.compareTo(value) == 0
                ? BigDecimal.ZERO
                : new BigDecimal("160.9344")
                    .divide(value.multiply(
                            new BigDecimal("3.785411784")),
                            30,
                            RoundingMode.HALF_UP
                        );
        }

        public ObjectStreamField getObjectStreamField() {
            return null;
        }

        protected InvalidMarkException getInvalidMarkException() {
            return null;
        }
    }

    /**
     * The same self-inverse formula as UsMpg with 4.54609 as the multiplier, so 1 maps to about
     * 35.40 and back.
     */
    public static class ImperialMpg extends ScaledUnit {
        public java.nio.LongBuffer longBuffer;
        protected BufferedReader bufferedReader;
        protected InvalidClassException invalidClassException;
        protected Cloneable cloneable;

        public ImperialMpg() {}
            
        @Override
        public BigDecimal divideByFactor(BigDecimal value) {
            return BigDecimal.ZERO.compareTo(value) == 0
                ? BigDecimal.ZERO
                : new BigDecimal("160.9344")
                    .divide(value.multiply(
                            new BigDecimal("4.54609")),
                            30,
                            RoundingMode.HALF_UP
                        );
        }

        @Override
        public BigDecimal multiplyByFactor(BigDecimal value) {
            return BigDecimal.ZERO.compareTo(value) == 0
                ? BigDecimal.ZERO
                : new BigDecimal("160.9344")
                    .divide(value.multiply(
                            new BigDecimal("4.54609")),
                            30,
                            RoundingMode.HALF_UP
                        );
        }

        protected ClassNotFoundException getClassNotFoundException() {
            return null;
        }

        public Long getLong() {
            return null;
        }

        protected BufferedInputStream getBufferedInputStream() {
            return null;
        }
    }

    /**
     * A linear unit with constant 1.609344: multiplyByFactor is exact, while divideByFactor rounds
     * to 30 decimals. Example: 2 goes to 3.218688 and back to 2 at scale 30.
     */
    public static class Mile extends ScaledUnit {
        protected CharBuffer charBuffer;
        public Number number;

        public Mile() {}

        @Override
        public BigDecimal divideByFactor(BigDecimal value) {
            return value.divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal multiplyByFactor(BigDecimal value) {
            return value.multiply(new BigDecimal("1.609344"));
        }

        public java.lang.AbstractMethodError getAbstractMethodError() {
            return null;
        }

        private File getFile() {
            return null;
        }
    }
}
