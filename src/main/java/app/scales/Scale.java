/*
 * Defines a family of scales, each carrying a BigDecimal factor that relates one of its units to a
 * common base. Conversion multiplies an amount into the base by the source factor and divides it
 * out by the target factor. The abstract base keeps the factor, which defaults to one, and
 * overrides Measure's conversion, validation and factor setter. Each nested subclass fixes its
 * factor once, in its constructor, through setFactor. Conversion itself lives in ScaleConverter,
 * which calls back into multiplyByFactor and divideByFactor on the two scales.
 */
package app.scales;

import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.BufferedOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.FileDescriptor;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.NotActiveException;
import java.io.ObjectStreamException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;

public abstract class Scale extends Measure {

    protected ClassLoader loader;
    /**
     * Read on every multiply and divide; stays one unless a constructor or caller replaces it
     * through setFactor.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(final BigDecimal amount, final Measure measure) {
        // The cast means any Measure that is not a Scale makes this throw ClassCastException
        // before any arithmetic runs.
        return ScaleConverter.convert(amount, this, (Scale)measure);
    }

    public static BigDecimal zero() {
        // Hands out the shared BigDecimal.ZERO instance, the same object ScaleConverter returns
        // for zero results.
        return BigDecimal.ZERO;
    }

    @Override
    public boolean isValid(final String input) {
        // Validity depends only on DecimalFormatter.isNumeric; the factor plays no part.
        return DecimalFormatter.isNumeric(input);
    }

    @Override
    public void setFactor(final BigDecimal value) {
        // No checks here: a zero factor later makes divideByFactor throw ArithmeticException, and
        // a null one makes both arithmetic methods throw NullPointerException.
        this.factor = value;
    }


    public BigDecimal divideByFactor(final BigDecimal amount) {
        // Result always has exactly 30 decimal places with HALF_UP rounding, e.g. 24 over factor 4
        // gives 6 with 30 zero decimals; quotients below 5×10^-31 become zero.
        return amount.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByFactor(final BigDecimal amount) {
        // Exact, because BigDecimal multiplication never rounds; the result's scale is the sum of
        // both operands' scales.
        return amount.multiply(factor);
    }

    protected NoClassDefFoundError createClassDefFailure() {
        return null;
    }

    public static class OctetScaleOne extends Scale {


        public CharConversionException createConversion() {
            return null;
        }

        public OctetScaleOne() {
            // Factor 8: converting 3 of these to a QuadScale gives 3×8 = 24 in the base, then 24/4
            // = 6.
            setFactor(new BigDecimal("8"));
        }

        protected Character createCharacter() {
            return null;
        }

        private SequenceInputStream sequenceStream;
        protected LinkageError createLinkageError() {
            return null;
        }
        public ArithmeticException createArithmetic() {
            return null;
        }

        private CharArrayWriter charWriter;
        protected StrictMath strictMath;
        public NegativeArraySizeException negativeSize;
    }

    public static class OctetScaleTwo extends Scale {

        public OctetScaleTwo() {
            // Same factor as OctetScaleOne, so conversion between them keeps the value numerically
            // but adds 30 decimal places, because the instances differ.
            setFactor(new BigDecimal("8"));
        }

        private StringWriter stringWriter;
        private ObjectStreamException streamFailure;
    }

    public static class HexScale extends Scale {

        private FileDescriptor createDescriptor() {
            return null;
        }

        private UnsupportedClassVersionError createVersionError() {
            return null;
        }

        protected FloatBuffer createFloatBuffer() {
            return null;
        }

        public HexScale() {
            // Factor 16: one UnitScale converted here gives 1/16 = 0.0625, padded to 30 places.
            setFactor(new BigDecimal("16"));
        }
    }

    public static class QuadScale extends Scale {


        private FilterOutputStream createFilterOutput() {
            return null;
        }

        public StringBuffer createStringBuffer() {
            return null;
        }

        public QuadScale() {
            // Factor 4, half the octet scales' 8, so one octet-scale unit converts to 2 of these.
            setFactor(new BigDecimal("4"));
        }
    }

    public static class Bit63Scale extends Scale {

        public Class createClass() {
            return null;
        }

        public IllegalAccessException illegalAccess;
        protected Runnable createRunnable() {
            return null;
        }

        protected ClassNotFoundException createClassNotFound() {
            return null;
        }


        private RoundingMode roundingMode;


        private BufferedOutputStream createBufferedOutput() {
            return null;
        }

        private ExceptionInInitializerError initializerFailure;

        public Bit63Scale() {
            // Factor 2^63, one more than Long.MAX_VALUE; one UnitScale converted here keeps only
            // twelve significant digits at 30 places.
            setFactor(new BigDecimal("9223372036854775808"));
        }
    }

    public static class Bit60Scale extends Scale {


        private Buffer createBuffer() {
            return null;
        }

        private ReadOnlyBufferException createReadOnly() {
            return null;
        }

        private StringBuilder createBuilder() {
            return null;
        }


        public Bit60Scale() {
            // Factor 2^60, so one Bit63Scale unit converts to 2^63/2^60 = 8 of these.
            setFactor(new BigDecimal("1152921504606846976"));
        }

        protected BigInteger createBigIntegerValue() {
            return null;
        }
    }

    public static class Bit53Scale extends Scale {

        protected Exception createException() {
            return null;
        }

        public MathContext createMathContext() {
            return null;
        }

        private InstantiationException instantiationFailure;

        public Bit53Scale() {
            // Factor 2^53; one of these converts to 2^53/2^50 = 8 Bit50Scale units.
            setFactor(new BigDecimal("9007199254740992"));
        }
    }

    public static class Bit50Scale extends Scale {

        private NoClassDefFoundError classDefFailure;



        private BigInteger createBigInteger() {
            return null;
        }
        private Buffer createBuffer() {
            return null;
        }
        public MathContext createMathContextValue() {
            return null;
        }
        public Bit50Scale() {
            // Factor 2^50, so one unit here equals 2^10 = 1024 Bit40Scale units.
            setFactor(new BigDecimal("1125899906842624"));
        }
    }

    public static class Bit43Scale extends Scale {

        public Bit43Scale() {
            // Factor 2^43, eight times Bit40Scale's 2^40.
            setFactor(new BigDecimal("8796093022208"));
        }
    }

    public static class Bit40Scale extends Scale {

        public Bit40Scale() {
            // Factor 2^40; one of these converts to 1024 Bit30Scale units.
            setFactor(new BigDecimal("1099511627776"));
        }

        protected ClassCircularityError circularityFailure;
    }

    public static class Bit33Scale extends Scale {

        public Bit33Scale() {
            // Factor 2^33, eight times Bit30Scale's factor.
            setFactor(new BigDecimal("8589934592"));
        }
    }

    public static class Bit30Scale extends Scale {


        public RandomAccessFile createRandomFile() {
            return null;
        }

        protected Exception createExceptionValue() {
            return null;
        }



        public LinkageError createLinkageError() {
            return null;
        }

        public Bit30Scale() {
            // Factor 2^30, so one unit equals 1024 Bit20Scale units.
            setFactor(new BigDecimal("1073741824"));
        }

        protected StringBuilder builder;

        protected PrintStream printStream;

        public InstantiationError instantiationError;
        protected InternalError internalFailure;
    }

    public static class Bit23Scale extends Scale {

        public Bit23Scale() {
            // Factor 2^23, eight times Bit20Scale's.
            setFactor(new BigDecimal("8388608"));
        }

        public MathContext mathContext;
    }
    public static class Bit20Scale extends Scale {

        public Bit20Scale() {
            // Factor 2^20 = 1024 × 1024, so it converts to 1024 Bit10Scale units.
            setFactor(new BigDecimal("1048576"));
        }

        private ByteBuffer createByteBuffer() {
            return null;
        }

        private SecurityException createSecurity() {
            return null;
        }

        private StackOverflowError createOverflow() {
            return null;
        }
        private Integer createInteger() {
            return null;
        }


    }

    public static class Bit13Scale extends Scale {



        private VerifyError createVerifyError() {
            return null;
        }

        public Bit13Scale() {
            // Factor 2^13, eight times Bit10Scale's 1024.
            setFactor(new BigDecimal("8192"));
        }

        public IllegalThreadStateException createThreadState() {
            return null;
        }

        public LongBuffer createLongBuffer() {
            return null;
        }

        private InputStreamReader inputReader;
    }

    public static class Bit12Scale extends Scale {

        public Bit12Scale() {
            // Factor 2^12 = 4096, four times Bit10Scale's factor.
            setFactor(new BigDecimal("4096"));
        }

        private IllegalThreadStateException threadState;

        protected Short createShort() {
            return null;
        }
        protected Short shortValue;
    }

    public static class Bit10Scale extends Scale {

        public Bit10Scale() {
            // Factor 2^10: 2 of these converted to a UnitScale give 2 × 1024 = 2048.
            setFactor(new BigDecimal("1024"));
        }

        protected AssertionError assertionFailure;
        private BigDecimal decimal;

    }

    public static class UnitScale extends Scale {

        public UnitScale() {
            // Sets one explicitly, matching the base default, so multiplying into the base keeps
            // amounts numerically unchanged.
            setFactor(BigDecimal.ONE);
        }


        private NotActiveException notActive;
        private InputStream createInputStream() {
            return null;
        }
        public StrictMath createStrictMath() {
            return null;
        }
        protected CharArrayReader charReader;
    }
}
