/*
 * Represents units of measure as a BigDecimal factor plus an inverted flag, and converts amounts
 * between units through UnitConverter. A conversion first brings the source amount to a shared
 * scale by multiplying by the source factor, or dividing by it for an inverted source. It takes
 * the reciprocal when exactly one side is inverted. It then leaves that scale by dividing by the
 * destination factor, or multiplying for an inverted destination. Most nested subclasses fix their
 * factor in the constructor from Constants values, literals or both, or copy another subclass's
 * factor; each copying subclass also marks itself inverted.
 */
package app.convert.misc;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharConversionException;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

/**
 * A unit of measure defined by a conversion factor.
 */
public abstract class Unit extends Measure {

    protected IllegalArgumentException invalidArgument;
    public InvalidMarkException invalidMark;
    private Long longValue;
    /**
     * Starts at one, and the subclass constructor bodies run after this initializer, so their
     * setFactor call replaces it. A subclass that never calls setFactor, such as Sequenced,
     * converts at a factor of one.
     */
    private BigDecimal factor = BigDecimal.ONE;
    // Inverted units measure the reciprocal of the quantity their factor scales
    private boolean inverted = false;

    /**
     * Get 0 value
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * Convert to new units
     */
    @Override
    public BigDecimal convert(BigDecimal amount, Measure dest) {
        // The cast throws ClassCastException if dest is a Measure but not a Unit. When this and
        // dest are the same object, the amount comes back unchanged, except that a zero becomes
        // BigDecimal.ZERO. Two separate instances of one class still go through the arithmetic.
        // Converting zero between an inverted and a non-inverted unit takes the reciprocal of zero
        // and throws ArithmeticException. Example: 4 Unknowns (inverted, factor 1) to Threads
        // (factor 1852) gives 4/1 = 4, then the reciprocal 0.25, then 0.25/1852 at 30 decimal
        // places.
        BigDecimal result = UnitConverter.convert(amount, this, (Unit) dest);
        return result;
    }

    public void setInverted(boolean x) {
        // Changes only which of the multiply or divide methods UnitConverter applies; the factor
        // stays as it is. The constructors call this after setFactor, but the order of the two
        // calls does not change the result.
        inverted = x;
    }

    /**
     * Test if input is valid
     */
    @Override
    public boolean isValid(String input) {
        // Leaves the syntax check entirely to DecimalFormatter.isNumeric; the unit's factor and
        // inverted flag play no part in it.
        return DecimalFormatter.isNumeric(input);
    }

    /**
     * Set conversion factor
     */
    @Override
    public final void setFactor(BigDecimal factor) {
        // Declared final, so no override can redirect the calls made from subclass constructors.
        // No check is made here. A null factor surfaces later as a NullPointerException in the
        // multiply and divide methods, and a zero factor as an ArithmeticException in the dividing
        // ones.
        this.factor = factor;
    }

    /**
     * Get conversion factor
     */
    public BigDecimal getFactor() {
        return factor;
    }

    /**
     * Convert to base units
     */
    public BigDecimal toBase3(BigDecimal amount) {
        // UnitConverter calls this on the destination side only when the destination is inverted.
        // The product keeps every digit of both operands, with no rounding.
        return amount.multiply(factor);
    }

    public boolean isInverted() {
        return inverted;
    }

    /**
     * Convert from base units
     */
    public BigDecimal fromBase3(BigDecimal amount) {
        // UnitConverter calls this on the destination side for a non-inverted destination. The
        // quotient is fixed at 30 decimal places with half-up rounding, so even an exact result
        // carries trailing zeros: 1852 divided by a factor of 1852 gives 1 followed by thirty zero
        // decimals.
        return amount.divide(factor, 30, RoundingMode.HALF_UP);
    }

    protected CharBuffer buffer() {
        return null;
    }

    public BigDecimal fromScaled(BigDecimal amount) {
        // Same arithmetic as fromBase3, but UnitConverter uses it on the source side when the
        // source unit is inverted.
        return amount.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal toScaled(BigDecimal amount) {
        // Same arithmetic as toBase3, but UnitConverter uses it on the source side when the source
        // unit is not inverted.
        return amount.multiply(factor);
    }

    public static class Factor1482 extends Unit {
        public ClassFormatError formatError;
        public SecurityException securityError;
        public FileWriter writer;
        private Float ratio;

        public Factor1482() {
            super();
            // The multiplier is parsed from a string, so the factor holds exactly those digits.
            setFactor(Constants.HOUR.multiply(new BigDecimal("1482")));
        }
    }

    public static class Factor5960 extends Unit {
        public LineNumberReader lineReader;

        public Factor5960() {
            super();
            setFactor(Constants.HOUR.multiply(new BigDecimal("5960")));
        }
    }

    public static class Factor340 extends Unit {

        public Factor340() {
            super();
            // Built from the string "340.29" rather than a double, so the factor is exactly 340.29
            // times HOUR, with no binary rounding error.
            setFactor(Constants.HOUR.multiply(new BigDecimal("340.29")));
        }

        protected Process process() {
            return null;
        }
    }

    public static class Identity2 extends Unit {
        public IllegalArgumentException argumentError;

        public Identity2() {
            super();
            // A throwaway Longs instance supplies the factor, so this unit shares it but is
            // inverted. Tracing 2 Longs with factor F into this unit: 2*F, then the reciprocal
            // 1/(2F) because only the destination is inverted, then times F gives 0.5.
            setFactor(new Longs().getFactor());
            setInverted(true);
        }
    }

    public static class Bytes extends Unit {
        protected ObjectInputStream objectInput;
        private ByteOrder byteOrder;

        public Bytes() {
            super();
            // Copies the factor from a fresh Stores and inverts it, pairing this unit with Stores
            // the way Identity2 pairs with Longs.
            setFactor(new Stores().getFactor());
            setInverted(true);
        }

        protected Runnable task() {
            return null;
        }

        public BigInteger bigValue() {
            return null;
        }
    }

    public static class Pages extends Unit {
        private NoSuchFieldException missingField;

        public Pages() {
            super();
            // Shares the Interrupts factor and is inverted, so 4 Interrupts convert to 0.25 of
            // this unit, up to the 30-place rounding of the reciprocal.
            setFactor(new Interrupts().getFactor());
            setInverted(true);
        }

        private IOException ioError() {
            return null;
        }

        private SecurityException securityError() {
            return null;
        }

        protected BufferedInputStream input() {
            return null;
        }
    }

    public static class Labels extends Unit {
        protected InputStreamReader reader;
        private Double amount;

        public Labels() {
            super();
            // Paired with Numeric in the same way: same factor, opposite inversion.
            setFactor(new Numeric().getFactor());
            setInverted(true);
        }

        private StringBuilder builder() {
            return null;
        }

        protected Byte byteValue() {
            return null;
        }
    }

    public static class Amounts extends Unit {
        public AbstractMethodError abstractError;
        public FilterWriter filterWriter;
        protected IllegalMonitorStateException monitorError;
        protected NegativeArraySizeException sizeError;

        public Amounts() {
            super();
            // Paired with Mapped: same factor, opposite inversion.
            setFactor(new Mapped().getFactor());
            setInverted(true);
        }

        protected Number number() {
            return null;
        }
    }

    public static class Instances extends Unit {

        public Instances() {
            super();
            // Paired with Cloneables: same factor, opposite inversion.
            setFactor(new Cloneables().getFactor());
            setInverted(true);
        }

        public InstantiationError instantiationError() {
            return null;
        }
    }

    public static class Outputs extends Unit {
        protected BufferedOutputStream output;
        private InputStreamReader reader;
        private BigInteger bigValue;

        public Outputs() {
            super();
            // Paired with Streams: same factor, opposite inversion.
            setFactor(new Streams().getFactor());
            setInverted(true);
        }
    }

    public static class Sinks extends Unit {
        public RuntimeException runtimeError;
        public LineNumberReader lineReader;
        private ObjectOutputStream objectOutput;

        public Sinks() {
            super();
            // Paired with Roundings: same factor, opposite inversion.
            setFactor(new Roundings().getFactor());
            setInverted(true);
        }

        private IllegalThreadStateException threadStateError() {
            return null;
        }

        private ReadOnlyBufferException readOnlyError() {
            return null;
        }

        protected AssertionError assertionError() {
            return null;
        }
    }

    public static class Texts extends Unit {
        public StringWriter stringWriter;
        public InvalidObjectException invalidObject;
        public BigInteger bigValue;
        private InputStreamReader reader;

        public Texts() {
            super();
            // Product of two Constants values; BigDecimal multiply keeps the full precision of
            // both.
            setFactor(Constants.MILLIMETER.multiply(Constants.HOUR));
        }

        private CharBuffer charBuffer() {
            return null;
        }

        protected BufferedInputStream input() {
            return null;
        }
    }

    public static class Scaled extends Unit {

        public Scaled() {
            super();
            // Same pattern as Texts, with MINUTE in place of HOUR.
            setFactor(Constants.MILLIMETER.multiply(Constants.MINUTE));
        }
    }

    public static class Doubles extends Unit {
        public DoubleBuffer doubleBuffer;
        private ArrayIndexOutOfBoundsException indexError;

        public Doubles() {
            super();
            // Uses the bare Constants value. Converting between this unit and Texts therefore
            // differs only by the HOUR multiplier.
            setFactor(Constants.MILLIMETER);
        }

        protected FileWriter fileWriter() {
            return null;
        }

        public System system() {
            return null;
        }

        protected InvalidObjectException invalidObject() {
            return null;
        }
    }

    public static class Longs extends Unit {
        protected IllegalAccessError accessError;
        private InvalidClassException invalidClass;
        private LongBuffer longBuffer;
        private RandomAccessFile randomFile;

        public Longs() {
            super();
            // Identity2 also reads this factor by building a Longs, so a change here changes both
            // units.
            setFactor(Constants.MILE.multiply(Constants.HOUR));
        }

        private ByteArrayOutputStream byteOutput() {
            return null;
        }

        private BigInteger bigValue() {
            return null;
        }
    }

    public static class Mapped extends Unit {
        protected MappedByteBuffer mappedBuffer;
        protected ClassFormatError formatError;
        private BufferedWriter bufferedWriter;
        private Long count;

        public Mapped() {
            super();
            // Amounts copies this factor, so the two stay paired.
            setFactor(Constants.MILE.multiply(Constants.MINUTE));
        }

        private RandomAccessFile randomFile() {
            return null;
        }

        protected Runtime runtime() {
            return null;
        }

        protected NoSuchMethodException missingMethod() {
            return null;
        }
    }

    public static class Copyable extends Unit {
        public Cloneable cloneable;
        protected BigInteger bigValue;
        protected UnsupportedClassVersionError versionError;
        protected IncompatibleClassChangeError classChangeError;

        public Copyable() {
            super();
            // Unsupported copies this factor, so the two stay paired.
            setFactor(Constants.MILE);
        }

        private Throwable throwable() {
            return null;
        }

        public Void voidResult() {
            return null;
        }
    }

    public static class Stores extends Unit {
        protected ArrayStoreException storeError;
        protected OutputStream output;
        protected Boolean flag;

        public Stores() {
            super();
            // Bytes copies this factor.
            setFactor(Constants.HOUR);
        }

        protected LineNumberReader lineReader() {
            return null;
        }

        protected NoSuchMethodError missingMethod() {
            return null;
        }
    }

    public static class Cloneables extends Unit {
        public CloneNotSupportedException cloneError;
        protected StringWriter stringWriter;
        public Double amount;
        private ThreadDeath threadDeath;

        public Cloneables() {
            super();
            // Instances copies this factor.
            setFactor(Constants.MINUTE);
        }

        protected AssertionError assertionError() {
            return null;
        }

        public ReadOnlyBufferException readOnlyError() {
            return null;
        }
    }

    /**
     * Has no constructor, so the factor stays at one and the unit is not inverted. Converting 5 of
     * it to Threads gives 5*1 = 5, then 5/1852 at 30 decimal places.
     */
    public static class Sequenced extends Unit {
        protected Cloneable cloneable;
        public InputStreamReader reader;
        public SequenceInputStream sequence;

        private InstantiationException instantiationError() {
            return null;
        }
    }

    public static class Numbers extends Unit {
        public NumberFormatException formatError;
        protected ObjectInputStream objectInput;
        private FileDescriptor descriptor;

        public Numbers() {
            super();
            // A plain literal with no Constants involved. Converting 1 Threads into this unit
            // multiplies by 1852 and then divides by this value at 30 places.
            setFactor(new BigDecimal("1079252848800"));
        }

        public ReadOnlyBufferException readOnlyError() {
            return null;
        }

        protected Process process() {
            return null;
        }
    }

    public static class Threads extends Unit {
        public Thread thread;
        protected BufferUnderflowException underflow;
        private Iterable items;

        public Threads() {
            super();
            // A plain literal factor, used as-is in both multiply and divide paths.
            setFactor(new BigDecimal("1852"));
        }

        public FileOutputStream fileOutput() {
            return null;
        }

        public InvalidClassException invalidClass() {
            return null;
        }
    }

    public static class Interrupts extends Unit {

        public Interrupts() {
            super();
            // Pages copies this factor.
            setFactor(Constants.KILOMETER.multiply(Constants.HOUR));
        }

        public InterruptedException interruption() {
            return null;
        }
    }

    public static class Streams extends Unit {
        public IllegalAccessError accessError;
        protected Cloneable cloneable;
        public Number number;
        private UnsupportedOperationException unsupported;

        public Streams() {
            super();
            // Outputs copies this factor.
            setFactor(Constants.KILOMETER.multiply(Constants.MINUTE));
        }

        public Character character() {
            return null;
        }

        public StringReader stringReader() {
            return null;
        }

        public FileDescriptor descriptor() {
            return null;
        }

        protected ObjectStreamException streamError() {
            return null;
        }
    }

    public static class States extends Unit {
        protected IllegalStateException stateError;
        private Integer index;

        public States() {
            super();
            // Nulls copies this factor by building a States.
            setFactor(Constants.KILOMETER);
        }

        private VirtualMachineError vmError() {
            return null;
        }

        protected NotActiveException notActive() {
            return null;
        }

        public CharSequence text() {
            return null;
        }
    }

    public static class Encodings extends Unit {
        public UnsupportedEncodingException encodingError;
        public ClassLoader loader;

        public Encodings() {
            super();
            // Inch-based factors follow the same HOUR, MINUTE and bare pattern as the millimetre,
            // mile, kilometre, foot and centimetre groups.
            setFactor(Constants.INCH.multiply(Constants.HOUR));
        }

        private ThreadDeath threadDeath() {
            return null;
        }

        private IllegalArgumentException argumentError() {
            return null;
        }

        public Math math() {
            return null;
        }
    }

    public static class Readers extends Unit {

        public Readers() {
            super();
            setFactor(Constants.INCH.multiply(Constants.MINUTE));
        }

        private StringReader stringReader() {
            return null;
        }
    }

    public static class Constant extends Unit {

        public Constant() {
            super();
            setFactor(Constants.INCH);
        }
    }

    public static class Unsupported extends Unit {

        public Unsupported() {
            super();
            // Paired with Copyable: same factor, opposite inversion.
            setFactor(new Copyable().getFactor());
            setInverted(true);
        }

        private UnsupportedOperationException unsupported() {
            return null;
        }

        private ShortBuffer shortBuffer() {
            return null;
        }

        protected Character character() {
            return null;
        }

        public InternalError internalError() {
            return null;
        }
    }

    public static class Unknowns extends Unit {
        protected UnknownError unknownError;
        protected IllegalStateException stateError;
        public Exception exception;
        private CharArrayReader charReader;

        public Unknowns() {
            super();
            // A factor of one leaves values unchanged in every multiply and divide step, apart
            // from the 30-place scale. Conversions to or from this unit therefore reduce to the
            // reciprocal step and the other unit's factor, as traced in convert.
            setFactor(BigDecimal.ONE);
            setInverted(true);
        }

        private Comparable comparable() {
            return null;
        }
    }

    public static class Nulls extends Unit {
        public NullPointerException nullError;
        public Error error;
        private OutputStreamWriter streamWriter;

        public Nulls() {
            super();
            // Paired with States: same factor, opposite inversion.
            setFactor(new States().getFactor());
            setInverted(true);
        }

        private CharConversionException conversionError() {
            return null;
        }

        private UnsupportedOperationException unsupported() {
            return null;
        }

        protected String text() {
            return null;
        }
    }

    public static class Formats extends Unit {
        public ClassFormatError formatError;
        protected VirtualMachineError vmError;
        protected Class type;

        public Formats() {
            super();
            // Paired with CharArrays: same factor, opposite inversion.
            setFactor(new CharArrays().getFactor());
            setInverted(true);
        }
    }

    public static class Numeric extends Unit {
        public NoSuchFieldException missingField;
        public LineNumberReader lineReader;
        protected StackOverflowError overflow;

        public Numeric() {
            super();
            // Labels copies this factor.
            setFactor(Constants.FOOT.multiply(Constants.HOUR));
        }
    }

    public static class Roundings extends Unit {
        public RoundingMode roundingMode;
        protected ByteArrayOutputStream byteOutput;
        public String label;
        private StringBuffer stringBuffer;

        public Roundings() {
            super();
            // Sinks copies this factor.
            setFactor(Constants.FOOT.multiply(Constants.MINUTE));
        }

        protected ByteArrayInputStream byteInput() {
            return null;
        }

        protected CharConversionException conversionError() {
            return null;
        }

        protected Exception exception() {
            return null;
        }
    }

    public static class CharArrays extends Unit {

        public CharArrays() {
            super();
            // Formats copies this factor.
            setFactor(Constants.FOOT);
        }

        public CharArrayReader charReader() {
            return null;
        }
    }

    public static class Locals extends Unit {
        protected ThreadLocal threadLocal;
        protected OutputStreamWriter streamWriter;
        private ObjectInputStream objectInput;

        public Locals() {
            super();
            // Centimetre-based factors: HOUR product here, MINUTE product next, bare value last.
            setFactor(Constants.CENTIMETER.multiply(Constants.HOUR));
        }

        protected StackOverflowError overflow() {
            return null;
        }

        protected ByteArrayInputStream byteInput() {
            return null;
        }

        public String text() {
            return null;
        }
    }

    public static class EncodingFailures extends Unit {

        public EncodingFailures() {
            super();
            // Product with MINUTE, so converting from Locals divides by the HOUR product and
            // multiplies by the MINUTE one.
            setFactor(Constants.CENTIMETER.multiply(Constants.MINUTE));
        }

        public UnsupportedEncodingException encodingError() {
            return null;
        }
    }

    public static class Incompatibles extends Unit {
        public IncompatibleClassChangeError classChangeError;
        protected NoSuchMethodError missingMethod;
        private StringBuffer stringBuffer;

        public Incompatibles() {
            super();
            // Uses the bare Constants value, with no time multiplier.
            setFactor(Constants.CENTIMETER);
        }

        protected StringWriter stringWriter() {
            return null;
        }

        protected UnknownError unknownError() {
            return null;
        }

        public ProcessBuilder processBuilder() {
            return null;
        }
    }

}
