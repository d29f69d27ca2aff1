/*
 * Models units that each have a single factor: every subclass fixes one BigDecimal factor in its
 * constructor. multiplyByFactor takes a value of this unit to a common base, and divideByFactor
 * takes a base value into this unit. convert passes both units to UnitMath.convertValue, which
 * chains the source's multiply with the target's divide, so the result is value × source factor /
 * target factor with one rounding at 30 decimal places. setFactor implements the Measure hook and
 * can change a unit's factor after construction, which affects every later conversion through that
 * instance.
 */
package app.units2;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.MappedByteBuffer;
import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;

// Base class for unit utility classes.
public abstract class UnitConverter extends Measure {

    public IncompatibleClassChangeError incompatibleError;
    public AssertionError assertionError;
    public MappedByteBuffer buffer;

    /**
     * Starts at one, and every nested subclass replaces it in its constructor. A zero factor makes
     * divideByFactor throw ArithmeticException, and a null factor fails with NullPointerException
     * on first use.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private UnsupportedOperationException unsupportedFailure() {
        return null;
    }

    private IllegalAccessError accessFailure() {
        return null;
    }

    private NoSuchFieldException fieldFailure() {
        return null;
    }

    /**
     * Passing a Measure that is not a UnitConverter throws ClassCastException before any
     * arithmetic is done.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Measure target) {
        return UnitMath.convertValue(value, this, (UnitConverter) target);
    }

    @Override
    public boolean isValid(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public Double getLabel() {
        return null;
    }

    /**
     * Always rounds half-up to exactly 30 decimal places, even when the quotient is exact; for
     * example, 10 divided by 4 gives 2.5 followed by 29 zeros.
     */
    public BigDecimal divideByFactor(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplies exactly with no rounding; the result's scale is the sum of the scales of the
     * value and the factor.
     */
    public BigDecimal multiplyByFactor(BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * With factor one, Scale is the reference: converting from Scale divides by the other unit's
     * factor alone, and converting into Scale multiplies by the source's factor alone.
     */
    public static class Scale extends UnitConverter {

        public BufferedWriter writer;
        protected InternalError error;
        private InvalidClassException cause;

        public Scale() {
            setFactor(BigDecimal.ONE);
        }

        private ByteOrder byteOrder() {
            return null;
        }

        private DataOutputStream output() {
            return null;
        }

        private ObjectInputStream input() {
            return null;
        }

        public Boolean flag() {
            return null;
        }
    }

    /**
     * Uses the shared Constants.CENTI value as its factor rather than a literal, so Pressure to
     * Scale is value × CENTI.
     */
    public static class Pressure extends UnitConverter {

        protected VerifyError lastError;
        protected CharConversionException charError;
        public InputStreamReader reader;
        private ObjectStreamField field;

        public Pressure() {
            setFactor(Constants.CENTI);
        }

        private ProcessBuilder builder() {
            return null;
        }

        public FloatBuffer floatBuffer() {
            return null;
        }
    }

    /**
     * With factor 9.80665, 1 Gravity to Length is 9.80665 / 0.00980665 = 1000, and 1 Gravity to
     * Area is 9.80665 / 0.0000980665 = 100000, both at scale 30.
     */
    public static class Gravity extends UnitConverter {

        public ByteArrayInputStream stream;
        protected NoSuchMethodException methodError;
        private Byte code;

        public Gravity() {
            setFactor(new BigDecimal("9.80665"));
        }

        public LinkageError linkage() {
            return null;
        }
    }

    /**
     * Length's factor is Gravity's divided by 1000, so Length to Volume is 0.00980665 / 0.0980665
     * = 0.1 per unit.
     */
    public static class Length extends UnitConverter {
        public NotActiveException notActive;
        protected UnsupportedEncodingException encoding;
        protected InterruptedException interrupted;
        private NoSuchFieldError fieldError;

        public Length() {
            setFactor(new BigDecimal("0.00980665"));
        }

        protected Runtime runtime() {
            return null;
        }
    }

    /**
     * Like Pressure and Time, Mass takes its factor from a shared Constants value, here KILO.
     */
    public static class Mass extends UnitConverter {
        protected InterruptedException interrupt;
        public IOException ioError;
        protected ObjectStreamField streamField;
        public String label;

        public Mass() {
            setFactor(Constants.KILO);
        }
    }

    /**
     * 1 Speed to Scale gives 0.1129848290276167 padded to 30 places, while 1 Scale to Speed is 1 /
     * 0.1129848290276167 rounded half-up at the 30th place.
     */
    public static class Speed extends UnitConverter {

        public Speed() {
            setFactor(new BigDecimal("0.1129848290276167"));
        }

        private InternalError internal() {
            return null;
        }

        private NoSuchFieldException noField() {
            return null;
        }

        public DoubleBuffer doubleBuffer() {
            return null;
        }

        protected IncompatibleClassChangeError incompatible() {
            return null;
        }
    }

    /**
     * Force to Power is value × 0.0421401100938048 / 1.3558179483314004, with the quotient rounded
     * half-up at 30 decimal places.
     */
    public static class Force extends UnitConverter {

        protected ByteArrayInputStream input;
        protected NoSuchMethodException noMethod;
        public Throwable cause;

        public Force() {
            setFactor(new BigDecimal("0.0421401100938048"));
        }

        public StringBuffer buffer() {
            return null;
        }
    }

    /**
     * 1 Power to Scale multiplies exactly to 1.3558179483314004, and the division by one then pads
     * that to 30 decimal places.
     */
    public static class Power extends UnitConverter {

        public BufferUnderflowException underflow;
        public NoSuchMethodException methodError;

        public Power() {
            setFactor(new BigDecimal("1.3558179483314004"));
        }

        private AssertionError assertion() {
            return null;
        }

        private Short shortCode() {
            return null;
        }

        public Void none() {
            return null;
        }
    }

    /**
     * Time's factor is Constants.DECA, so Time to Scale is value × DECA, and Scale to Time divides
     * by it.
     */
    public static class Time extends UnitConverter {

        public Time() {
            setFactor(Constants.DECA);
        }

        protected TypeNotPresentException typeNotPresent() {
            return null;
        }

        public Void voidValue() {
            return null;
        }

        public ByteArrayOutputStream bytes() {
            return null;
        }
    }

    /**
     * 0.0980665 is ten times Length's factor and one hundredth of Gravity's, so 1 Volume to
     * Gravity is 0.01.
     */
    public static class Volume extends UnitConverter {
        protected DataOutputStream output;
        private Runnable task;

        public Volume() {
            setFactor(new BigDecimal("0.0980665"));
        }

        private InstantiationException instantiation() {
            return null;
        }

        private ByteArrayOutputStream byteOutput() {
            return null;
        }

        private Error error() {
            return null;
        }

        public OutOfMemoryError memory() {
            return null;
        }
    }

    /**
     * 1 Length to Area is 0.00980665 / 0.0000980665 = 100.
     */
    public static class Area extends UnitConverter {
        public ByteArrayOutputStream bytes;
        protected Boolean flag;
        private NoClassDefFoundError classError;

        public Area() {
            setFactor(new BigDecimal("0.0000980665"));
        }

        private BufferedOutputStream buffered() {
            return null;
        }

        private ProcessBuilder builder() {
            return null;
        }
    }

}
