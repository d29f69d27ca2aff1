/*
 * Builds a unit hierarchy in which an abstract base holds a BigDecimal factor, defaulting to one,
 * and overrides Measure's conversion, validation and factor setter. Each nested subclass sets a
 * fixed factor in its constructor. The factors are literal powers of two, one, or Constants
 * multipliers, some of them times 8. Conversion runs through UnitConverter, which multiplies the
 * amount by the source factor and divides by the target factor. Only the ratio of the two factors
 * therefore affects the numeric result.
 */
package app.units3;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

public abstract class Unit extends Measure {

    public CharBuffer charBuffer;
    public Character character;
    private StringIndexOutOfBoundsException indexFailure;
    private NotSerializableException serialFailure;
    /**
     * Shared by multiplyByFactor and divideByFactor; replaced only through setFactor, normally
     * once by a subclass constructor.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(final BigDecimal amount, final Measure measure) {
        // The cast means a target from another Measure family, such as a Scale, makes this throw
        // ClassCastException.
        return UnitConverter.convert(amount, this, (Unit)measure);
    }

    public static BigDecimal zero() {
        // Returns the shared BigDecimal.ZERO constant, the same instance UnitConverter gives back
        // for zero results.
        return BigDecimal.ZERO;
    }

    @Override
    public boolean isValid(final String number) {
        // Delegates entirely to DecimalFormatter.isNumeric; the unit's factor does not affect the
        // answer.
        return DecimalFormatter.isNumeric(number);
    }

    @Override
    public void setFactor(final BigDecimal value) {
        // Stores any value unchecked: zero later makes division throw ArithmeticException, and
        // null makes either arithmetic method throw NullPointerException.
        factor = value;
    }


    public BigDecimal divideByFactor(final BigDecimal amount) {
        // Second half of a conversion: fixes 30 decimal places with HALF_UP, e.g. 1 in the base
        // over HexUnit's 16 gives 0.0625 padded to 30 places.
        return amount.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByFactor(final BigDecimal amount) {
        // First half of a conversion, exact with no rounding; 3 OctetUnitOne become 24 in the
        // base.
        return amount.multiply(factor);
    }

    private FileNotFoundException createFileNotFound() {
        return null;
    }

    private FilterInputStream createFilterInput() {
        return null;
    }

    public AssertionError createAssertion() {
        return null;
    }

    public static class OctetGigaUnit extends Unit {

        public OutputStream createOutputStream() {
            return null;
        }

        protected ClassCircularityError createCircularity() {
            return null;
        }


        public OctetGigaUnit() {
            // Factor 8 × Constants.GIGA, so one of these converts to 8 GigaUnit whatever GIGA's
            // value, provided it is nonzero.
            setFactor(new BigDecimal("8").multiply(Constants.GIGA));
        }
    }

    public static class OctetKiloUnit extends Unit {
        private IntBuffer intBuffer;
        public Character character;
        protected Throwable throwable;

        public OctetKiloUnit() {
            // Factor 8 × Constants.KILO; converting 5 of these to KiloUnit gives 5 × 8 × KILO /
            // KILO = 40.
            setFactor(new BigDecimal("8").multiply(Constants.KILO));
        }
    }

    public static class OctetMegaUnit extends Unit {
        private StringBuffer buffer;
        public OutputStreamWriter outputWriter;

        public OctetMegaUnit() {
            // Factor 8 × Constants.MEGA, so one of these equals 8 MegaUnit.
            setFactor(new BigDecimal("8").multiply(Constants.MEGA));
        }

        protected BigDecimal createDecimal() {
            return null;
        }

        protected TypeNotPresentException createTypeNotPresentFailure() {
            return null;
        }

        public NoSuchMethodError createNoSuchMethod() {
            return null;
        }
    }

    public static class OctetExaUnit extends Unit {

        private DoubleBuffer createDoubleBuffer() {
            return null;
        }

        private LongBuffer createLookupBuffer() {
            return null;
        }

        public IncompatibleClassChangeError createClassChange() {
            return null;
        }

        protected FilterWriter createFilterWriter() {
            return null;
        }

        protected NoClassDefFoundError classDefFailure;

        public OctetExaUnit() {
            // Factor 8 × Constants.EXA, so converting 2 of these to ExaUnit gives 16.
            setFactor(new BigDecimal("8").multiply(Constants.EXA));
        }
    }

    public static class OctetPetaUnit extends Unit {

        protected ObjectStreamException createStreamException() {
            return null;
        }

        protected UnknownError unknownFailure;
        public StreamTokenizer tokenizer;
        private StringWriter stringWriter;

        public OctetPetaUnit() {
            // Factor 8 × Constants.PETA, eight times PetaUnit's factor.
            setFactor(new BigDecimal("8").multiply(Constants.PETA));
        }
    }

    public static class OctetTeraUnit extends Unit {

        public OctetTeraUnit() {
            // Factor 8 × Constants.TERA, so one TeraUnit converts to 1/8 = 0.125 of these.
            setFactor(new BigDecimal("8").multiply(Constants.TERA));
        }

        public FileDescriptor descriptor;
        protected IndexOutOfBoundsException indexFailure2;
        protected StringReader reader;
        protected CharArrayWriter writer;
    }

    public static class OctetUnitOne extends Unit {

        public OctetUnitOne() {
            // Factor 8 with no Constants multiplier, so one of these converts to 8 UnitOne.
            setFactor(new BigDecimal("8"));
        }

        protected StringBuffer buffer;
        private InvalidClassException invalidClass;
        private RandomAccessFile randomFile;
        protected StackOverflowError overflowFailure;
    }

    public static class OctetUnitTwo extends Unit {

        public OctetUnitTwo() {
            // Same factor as OctetUnitOne; UnitConverter compares instances, not factors, so 5
            // converted between them returns 5 with 30 decimal places.
            setFactor(new BigDecimal("8"));
        }

        private FilterWriter createWriterFilter() {
            return null;
        }

        protected FileWriter createFileWriter() {
            return null;
        }

        protected StackOverflowError createOverflow() {
            return null;
        }

        public Cloneable createCloneable() {
            return null;
        }

        private InvalidClassException invalidClass;
        private Throwable throwable;
    }

    public static class Bit63Unit extends Unit {

        public Bit63Unit() {
            // Factor 2^63, one past Long.MAX_VALUE, so the string keeps the exact integer.
            setFactor(new BigDecimal("9223372036854775808"));
        }

        private LongBuffer createLongBuffer() {
            return null;
        }

        protected FilterInputStream createFilterStream() {
            return null;
        }

        private Integer integerValue;
        public NoSuchMethodException noSuchMethod;
        private ReadOnlyBufferException readOnlyFailure;
        protected RandomAccessFile randomFile;
    }

    public static class Bit60Unit extends Unit {

        public Bit60Unit() {
            // Factor 2^60; one Bit63Unit converts to 2^63/2^60 = 8 of these.
            setFactor(new BigDecimal("1152921504606846976"));
        }
    }

    public static class Bit53Unit extends Unit {

        private IllegalThreadStateException createThreadState() {
            return null;
        }

        protected TypeNotPresentException createTypeNotPresent() {
            return null;
        }

        public Bit53Unit() {
            // Factor 2^53; one of these converts to 8 Bit50Unit.
            setFactor(new BigDecimal("9007199254740992"));
        }
    }

    public static class Bit50Unit extends Unit {
        private Character character3;
        private LinkageError linkageFailure;
        protected ArrayIndexOutOfBoundsException indexBounds;
        protected ObjectOutputStream outputStream;

        public StringWriter createStringWriter() {
            return null;
        }

        public Bit50Unit() {
            // Factor 2^50, so one equals 1024 Bit40Unit.
            setFactor(new BigDecimal("1125899906842624"));
        }
    }

    public static class Bit43Unit extends Unit {
        public NoSuchFieldException missingFieldException;

        public Bit43Unit() {
            // Factor 2^43, eight times Bit40Unit's.
            setFactor(new BigDecimal("8796093022208"));
        }
    }

    public static class Bit40Unit extends Unit {

        protected FilterOutputStream createFilterOutput() {
            return null;
        }


        public Bit40Unit() {
            // Factor 2^40; one converts to 1024 Bit30Unit.
            setFactor(new BigDecimal("1099511627776"));
        }

        public FileReader fileReader;
    }

    public static class Bit33Unit extends Unit {

        public Bit33Unit() {
            // Factor 2^33, eight times Bit30Unit's.
            setFactor(new BigDecimal("8589934592"));
        }
    }

    public static class Bit30Unit extends Unit {

        public Bit30Unit() {
            // Factor 2^30; one converts to 1024 Bit20Unit.
            setFactor(new BigDecimal("1073741824"));
        }

        private StringReader createReader() {
            return null;
        }

        private ThreadLocal createThreadLocal() {
            return null;
        }

        protected Runtime createRuntime() {
            return null;
        }

        protected RuntimeException createRuntimeException() {
            return null;
        }

        protected CharConversionException conversionFailure;
        public String text;
    }

    public static class Bit23Unit extends Unit {
        private OutputStreamWriter createOutputWriter() {
            return null;
        }

        private RuntimeException createRuntime() {
            return null;
        }

        private IllegalStateException createIllegalState() {
            return null;
        }

        protected Double createDouble() {
            return null;
        }

        public Number number;

        public Bit23Unit() {
            // Factor 2^23, eight times Bit20Unit's.
            setFactor(new BigDecimal("8388608"));
        }

        public ByteOrder byteOrder;
        protected InvalidMarkException markFailure;
        private UnsatisfiedLinkError linkFailure;
    }

    public static class Bit20Unit extends Unit {

        protected IncompatibleClassChangeError createClassChange() {
            return null;
        }

        public Bit20Unit() {
            // Factor 2^20 = 1024 × 1024, so one converts to 1024 Bit10Unit.
            setFactor(new BigDecimal("1048576"));
        }
    }

    public static class Bit13Unit extends Unit {
        protected AssertionError assertionFailure;
        private InvalidMarkException markFailure;
        private BigDecimal decimal;
        private ClassNotFoundException classNotFound;

        public Long createLong() {
            return null;
        }

        protected FilterInputStream createFilterStream() {
            return null;
        }

        public Bit13Unit() {
            // Factor 2^13, eight times Bit10Unit's 1024.
            setFactor(new BigDecimal("8192"));
        }

        private ClassCircularityError createCircularity() {
            return null;
        }
    }

    public static class Bit12Unit extends Unit {

        public IllegalAccessException createIllegalAccess() {
            return null;
        }

        public Bit12Unit() {
            // Factor 2^12 = 4096; one converts to 4 Bit10Unit.
            setFactor(new BigDecimal("4096"));
        }

        private Exception createException() {
            return null;
        }
    }

    public static class Bit10Unit extends Unit {
        private PrintWriter createPrintWriter() {
            return null;
        }

        private FilterWriter createFilterWriter() {
            return null;
        }

        private Cloneable createCloneable() {
            return null;
        }


        public Bit10Unit() {
            // Factor 2^10; converting 3 of these to UnitOne gives 3072.
            setFactor(new BigDecimal("1024"));
        }

        protected LinkageError linkageFailure;
        private InvalidObjectException invalidObject;

        public Integer integer;
    }

    public static class QuadUnit extends Unit {

        public TypeNotPresentException createTypeNotPresent() {
            return null;
        }

        public QuadUnit() {
            // Factor 4; one OctetUnitOne converts to 2 of these.
            setFactor(new BigDecimal("4"));
        }
    }

    public static class HexUnit extends Unit {

        private InvalidClassException createInvalidClass() {
            return null;
        }

        private ArrayStoreException createArrayStore() {
            return null;
        }

        public HexUnit() {
            // Factor 16; one converts to 4 QuadUnit or 2 OctetUnitOne.
            setFactor(new BigDecimal("16"));
        }

        private FileDescriptor descriptor;
        protected ObjectStreamException streamFailure;
        protected IllegalAccessError accessFailure;
        public StackOverflowError overflowFailure;
    }

    public static class UnitOne extends Unit {

        public InputStreamReader createInputReader() {
            return null;
        }

        public UnitOne() {
            // Factor one, so converting into UnitOne leaves only the source factor's effect, e.g.
            // 2 HexUnit give 32.
            setFactor(BigDecimal.ONE);
        }

        private CloneNotSupportedException cloneFailure;
        private ObjectInputStream inputStream;
        public Double doubleValue;
        protected Math mathValue;
    }

    public static class KiloUnit extends Unit {


        private FloatBuffer createFloatBuffer() {
            return null;
        }

        private Short createShortValue() {
            return null;
        }

        protected CharBuffer createCharBuffer() {
            return null;
        }

        public Iterable createIterable() {
            return null;
        }

        public KiloUnit() {
            // Stores the shared Constants.KILO object directly; BigDecimal is immutable, so
            // sharing it cannot alter other units.
            setFactor(Constants.KILO);
        }
    }

    public static class TeraUnit extends Unit {


        private IllegalMonitorStateException createMonitorState() {
            return null;
        }

        private Long createLong() {
            return null;
        }

        protected FilterWriter createFilterWriter() {
            return null;
        }

        public TeraUnit() {
            // Factor Constants.TERA; OctetTeraUnit's factor is exactly 8 times this.
            setFactor(Constants.TERA);
        }

        private NoSuchFieldError missingField;
        private MappedByteBuffer mappedBuffer;
        protected AssertionError assertionFailure;
        public BufferOverflowException overflowBuffer;
    }

    public static class GigaUnit extends Unit {

        private FilterWriter createFilterWriter() {
            return null;
        }

        private IllegalThreadStateException createThreadStateValue() {
            return null;
        }

        public NoSuchFieldError createNoSuchField() {
            return null;
        }

        public CharConversionException createConversion() {
            return null;
        }

        public GigaUnit() {
            // Factor Constants.GIGA, the divisor when OctetGigaUnit amounts convert here.
            setFactor(Constants.GIGA);
        }

        public UnsupportedClassVersionError versionFailure;
        public ClassNotFoundException classNotFoundError;
        public ObjectOutputStream objectOutput;
    }

    public static class MegaUnit extends Unit {
        private System createSystem() {
            return null;
        }

        public Class createClass() {
            return null;
        }

        protected Short createShort() {
            return null;
        }

        protected Long createLongValue() {
            return null;
        }

        protected StringBuilder builder;
        protected Runtime runtime;
        public MegaUnit() {
            // Factor Constants.MEGA; one OctetMegaUnit converts to 8 of these.
            setFactor(Constants.MEGA);
        }
    }

    public static class PetaUnit extends Unit {

        public PetaUnit() {
            // Factor Constants.PETA, one eighth of OctetPetaUnit's factor.
            setFactor(Constants.PETA);
        }

        public Error error;
        private VerifyError verifyFailure;
    }

    public static class ExaUnit extends Unit {

        private Appendable createAppendable() {
            return null;
        }

        private BigInteger createBigInteger() {
            return null;
        }

        public ClassCastException createClassCast() {
            return null;
        }

        private Integer createInteger() {
            return null;
        }

        public ExaUnit() {
            // Factor Constants.EXA; one of these converts to 0.125 OctetExaUnit.
            setFactor(Constants.EXA);
        }

        protected FileNotFoundException notFound;
        private Long longValue;
    }
}
