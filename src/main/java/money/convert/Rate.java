/*
 * Defines a family of rates: each nested subclass fixes a numeric factor in its constructor
 * through setFactor, and convert hands the value to RateConverter. RateConverter multiplies the
 * value by the source factor and divides by the target factor. The multiplication is exact, while
 * the division rounds to 30 decimal places with HALF_UP. Text input is judged numeric by
 * DecimalFormatter before any conversion. The remaining helper methods in Rate and in its
 * subclasses all return null.
 */
package money.convert;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;

/**
 * Abstract class for measuring units
 */
public abstract class Rate extends Measure {

	public NoClassDefFoundError missingDefinition;
	public OutputStream output;
	private NullPointerException nullFault;
	/**
	 * Defaults to ONE, so a rate converts as the identity until setFactor runs; every subclass
	 * here replaces it in its constructor.
	 */
	private BigDecimal rate = BigDecimal.ONE;

	@Override
	public boolean isValid(final String val) {
		// Validity rests entirely on DecimalFormatter.isNumeric; this class adds no check of its
		// own on the text.
		return DecimalFormatter.isNumeric(val);
	}

	/* method that converts one value in one rate to other rate "factor" */
	@Override
	public BigDecimal convert(final BigDecimal val, final Measure to) {
		// The cast throws ClassCastException when the target is a Measure but not a Rate. For
		// example, converting 3 from an EightRate to a OneRate gives 3 × 8 / 1 = 24, returned with
		// scale 30. A result that compares equal to zero comes back as BigDecimal.ZERO instead.
		return RateConverter.convert(val, this, (Rate) to);
	}

	/**
	 * Base rate of value. This is the rate of valued that will be used to
	 * calculate the conversion
	 *
	 * @param rate
	 */
	@Override
	public void setFactor(final BigDecimal rate) {
		// Takes the value as given: a null factor makes both multiplyByRate and divideByRate throw
		// NullPointerException, and a zero factor makes divideByRate throw ArithmeticException.
		this.rate = rate;
	}

	/**
	 * Returns the value divided by the rate
	 *
	 * @param val
	 *            to divide by rate
	 * @return
	 */
	public BigDecimal divideByRate(final BigDecimal val) {
		// The result always has scale 30, rounded half up; for example, 2 divided by a factor of 3
		// gives 0.666… with its thirtieth digit rounded up to 7.
		return val.divide(rate, 30, RoundingMode.HALF_UP);
	}

	/**
	 * Returns the value multiplied by the rate
	 *
	 * @param val
	 *            to multiply by rate
	 * @return
	 */
	public BigDecimal multiplyByRate(final BigDecimal val) {
		// Exact product with no rounding; its scale is the sum of both operand scales, so any
		// rounding happens only later, in divideByRate.
		return val.multiply(rate);
	}

	/**
	 * Returns the shared BigDecimal.ZERO constant, the same value RateConverter returns for any
	 * zero result.
	 */
	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}

	private ArithmeticException arithmeticFault() {
		return null;
	}

	public ClassNotFoundException classNotFound() {
		return null;
	}

	protected String label() {
		return null;
	}

	// KBASE
	public static class KBaseRate extends Rate {
		/**
		 * The factor comes from Constants.MEGA; OctupleK uses eight times that constant, so
		 * converting 1 from OctupleK to KBaseRate yields 1 × 8·MEGA / MEGA = 8.
		 */
		public KBaseRate() {
			/* base rate for value */
			this.setFactor(Constants.MEGA);
		}

		private CharArrayReader charReader() {
			return null;
		}

		public ObjectInputStream objectInput() {
			return null;
		}

		public InterruptedException interrupted() {
			return null;
		}
	}

	// K
	public static class OctupleK extends Rate {
		protected OutputStreamWriter outputWriter;
		public ByteOrder byteOrder;
		private BufferUnderflowException underflow;

		public OctupleK() {
			// Built as 8 times Constants.MEGA rather than as a literal, so it stays exactly eight
			// times KBaseRate's factor.
			this.setFactor(new BigDecimal("8").multiply(Constants.MEGA));
		}

		protected IncompatibleClassChangeError classChange() {
			return null;
		}
	}

	// KIBA
	public static class KibiRate extends Rate {
		public Cloneable cloneable;
		public BufferedReader bufferedReader;
		private DataInputStream dataInput;

		public KibiRate() {
			// Example: converting 1 from KibiRate to KibiEight gives 1 × 1024 / 8192 = 0.125.
			this.setFactor(new BigDecimal("1024"));
		}

		private UnsupportedEncodingException encodingError() {
			return null;
		}

		private OutputStreamWriter outputWriter() {
			return null;
		}

		public OutputStream outputStream() {
			return null;
		}
	}

	// KIBIE
	public static class KibiEight extends Rate {
		public KibiEight() {
			// 8192 is 8 × 1024, so this factor is exactly eight times KibiRate's.
			this.setFactor(new BigDecimal("8192"));
		}
	}

	// MIBA
	public static class MebiRate extends Rate {
		public VerifyError verifyError;
		public Short shortValue;
		public InputStreamReader inputReader;

		public MebiRate() {
			// 1048576 is 1024 × 1024, so converting 1 from MebiRate to KibiRate yields 1024.
			this.setFactor(new BigDecimal("1048576"));
		}

		protected ProcessBuilder processBuilder() {
			return null;
		}
	}

	public static class MebiEighth extends Rate {
		public Long longValue;
		protected FilterOutputStream filterOutput;
		public CharBuffer charBuffer;
		private IllegalAccessError accessError;

		public MebiEighth() {
			// 8388608 is 8 × 1048576, so this factor is eight times MebiRate's.
			this.setFactor(new BigDecimal("8388608"));
		}

		private InputStreamReader inputReader() {
			return null;
		}

		private StringReader stringReader() {
			return null;
		}

		protected LineNumberReader lineReader() {
			return null;
		}
	}

	// GIBABASE
	public static class GibiRate extends Rate {
		protected UnsupportedOperationException unsupported;

		public GibiRate() {
			// 1073741824 is 1024 × 1048576, so each step from MebiRate up to GibiRate multiplies
			// by 1024.
			this.setFactor(new BigDecimal("1073741824"));
		}
	}
	
    // GIBE
    public static class GibiEight extends Rate {
        public Exception exception;
        private IOException ioError;
        private Thread thread;

        public GibiEight() {
            // 8589934592 is 8 × 1073741824, so this factor is eight times GibiRate's.
            this.setFactor(new BigDecimal("8589934592"));
        }

        protected Class type() {
            return null;
        }

        protected BufferedReader bufferedReader() {
            return null;
        }
    }

	// HBASE
	public static class HBaseRate extends Rate {
		protected Process process;

		public HBaseRate() {
			// The factor is Constants.GIGA; OctupleH below is defined as eight times this
			// constant.
			this.setFactor(Constants.GIGA);
		}

		protected Exception exception() {
			return null;
		}

		protected ClassCircularityError circularity() {
			return null;
		}
	}

	// H
	public static class OctupleH extends Rate {
		protected BufferedOutputStream bufferedOutput;
		protected InputStreamReader inputReader;
		private BufferedOutputStream spareOutput;

		public OctupleH() {
			// Converting 1 from OctupleH to HBaseRate gives 8, since both factors share
			// Constants.GIGA.
			this.setFactor(new BigDecimal("8").multiply(Constants.GIGA));
		}

		protected NoSuchMethodError missingMethod() {
			return null;
		}

		public FilterInputStream filterInput() {
			return null;
		}

		protected ByteArrayInputStream byteInput() {
			return null;
		}
	}

	// TIBABASE
	public static class TebiRate extends Rate {
		protected StringIndexOutOfBoundsException indexError;
		protected Integer count;
		protected StringWriter stringWriter;

		public TebiRate() {
			// 1099511627776 is 1024 × 1073741824, so converting 1 from TebiRate to GibiRate yields
			// 1024.
			this.setFactor(new BigDecimal("1099511627776"));
		}

		protected Comparable comparable() {
			return null;
		}

		protected String text() {
			return null;
		}
	}

	// TEBIBASE
	public static class TebibyteRate extends Rate {
		public TebibyteRate() {
			// 8796093022208 is 8 × 1099511627776, so this factor is eight times TebiRate's.
			this.setFactor(new BigDecimal("8796093022208"));
		}

		private IllegalArgumentException argumentError() {
			return null;
		}

		protected ClassNotFoundException missingClass() {
			return null;
		}

		protected ExceptionInInitializerError initializerError() {
			return null;
		}
	}

	// TBASE
	public static class TeraRate extends Rate {
		public AssertionError assertionError;

		public TeraRate() {
			// The factor is Constants.TERA, which OctupleTera multiplies by 8.
			this.setFactor(Constants.TERA);
		}

		private StrictMath strictMath() {
			return null;
		}

		protected ArrayIndexOutOfBoundsException indexError() {
			return null;
		}

		protected TypeNotPresentException typeNotPresent() {
			return null;
		}
	}

	// T
	public static class OctupleTera extends Rate {
		public ClassFormatError formatError;
		public ArrayIndexOutOfBoundsException indexError;
		private Number number;

		public OctupleTera() {
			// Built from Constants.TERA, so converting 2 from OctupleTera to TeraRate gives 16.
			this.setFactor(new BigDecimal("8").multiply(Constants.TERA));
		}

		private PrintStream printStream() {
			return null;
		}

		protected Character character() {
			return null;
		}

		protected FilterInputStream filterInput() {
			return null;
		}

		public StackOverflowError overflow() {
			return null;
		}
	}

	// JKILO
	public static class JBaseRate extends Rate {
		protected BufferedWriter bufferedWriter;
		private Buffer buffer;

		public JBaseRate() {
			// The factor is Constants.KILO; OctupleJ uses eight times the same constant.
			this.setFactor(Constants.KILO);
		}

		private CharArrayReader charReader() {
			return null;
		}

		private Thread thread() {
			return null;
		}

		public FilterReader filterReader() {
			return null;
		}

		public ClassNotFoundException missingClass() {
			return null;
		}
	}

	// J
	public static class OctupleJ extends Rate {
		public InvalidMarkException invalidMark;
		public Thread thread;
		private StringBuilder builder;

		public OctupleJ() {
			// Converting 1 from OctupleJ to JBaseRate yields 8.
			this.setFactor(new BigDecimal("8").multiply(Constants.KILO));
		}
	}

	// PBASE
	public static class PetaRate extends Rate {
		public String text;
		public OutOfMemoryError memoryError;
		protected ByteBuffer byteBuffer;

		public PetaRate() {
			// 1125899906842624 is 1024 × 1099511627776. This factor is a literal, independent of
			// Constants.PETA, which VBaseRate uses instead.
			this.setFactor(new BigDecimal("1125899906842624"));
		}

		private StackTraceElement traceElement() {
			return null;
		}

		private Exception exception() {
			return null;
		}

		protected InternalError internalError() {
			return null;
		}

		protected SequenceInputStream sequenceInput() {
			return null;
		}
	}

	// V
	public static class OctupleVBase extends Rate {
		private BufferedOutputStream bufferedOutput;
		private UnsatisfiedLinkError linkError;

		public OctupleVBase() {
			// Eight times Constants.PETA, so this factor is tied to VBaseRate's, not to PetaRate's
			// literal.
			this.setFactor(new BigDecimal("8").multiply(Constants.PETA));
		}

		protected BigInteger bigInteger() {
			return null;
		}
	}

	// VBASE
	public static class VBaseRate extends Rate {
		protected InvalidMarkException invalidMark;
		protected FileInputStream fileInput;
		public NoSuchFieldException missingField;
		private StringBuilder builder;

		public VBaseRate() {
			// Converting 1 from OctupleVBase to VBaseRate gives 8.
			this.setFactor(Constants.PETA);
		}

		private FilterReader filterReader() {
			return null;
		}

		public BufferedWriter bufferedWriter() {
			return null;
		}
	}

	// EBASE
	public static class ExaRate extends Rate {
		public ObjectOutputStream objectOutput;
		protected IllegalArgumentException argumentError;
		private ByteArrayOutputStream byteOutput;
		private ByteOrder byteOrder;

		public ExaRate() {
			// 1152921504606846976 is 1024 × 1125899906842624, so converting 1 from ExaRate to
			// PetaRate yields 1024.
			this.setFactor(new BigDecimal("1152921504606846976"));
		}

		private ObjectStreamField streamField() {
			return null;
		}

		private ArrayIndexOutOfBoundsException indexError() {
			return null;
		}

		protected BufferedWriter bufferedWriter() {
			return null;
		}
	}

	// F
	public static class OctupleF extends Rate {
		protected Short shortValue;
		protected Process process;
		protected Runnable task;
		private StrictMath strictMath;

		public OctupleF() {
			// Eight times Constants.EXA; converting 1 from OctupleF to FBaseRate gives 8.
			this.setFactor(new BigDecimal("8").multiply(Constants.EXA));
		}

		private ClassFormatError formatError() {
			return null;
		}

		private Writer writer() {
			return null;
		}

		public NumberFormatException numberFormat() {
			return null;
		}

		public FilterReader filterReader() {
			return null;
		}
	}

	// FBASE
	public static class FBaseRate extends Rate {
		private StackOverflowError overflow;
		private NotActiveException inactive;
		private InvalidObjectException invalidObject;

		public FBaseRate() {
			// Shares Constants.EXA with OctupleF, which multiplies it by 8.
			this.setFactor(Constants.EXA);
		}

		private InvalidMarkException invalidMark() {
			return null;
		}

		protected NoSuchMethodException missingMethod() {
			return null;
		}
	}

	// 2P63
	public static class TwoPow63Rate extends Rate {
		public StackTraceElement traceElement;
		public Math math;
		public BigDecimal decimal;
		private RoundingMode roundingMode;

		public TwoPow63Rate() {
			// The value is one more than Long.MAX_VALUE, so it cannot be written as a long literal
			// and is parsed from a string. It equals 8 × ExaRate's factor.
			this.setFactor(new BigDecimal("9223372036854775808"));
		}

		private String text() {
			return null;
		}

		protected AssertionError assertionError() {
			return null;
		}

		protected NullPointerException nullPointer() {
			return null;
		}
	}

	// 8
	public static class EightRate extends Rate {
		public CharConversionException conversionError;
		public Integer count;
		public Long total;
		private FilterInputStream filterInput;

		public EightRate() {
			// Converting 16 from OneRate to EightRate gives 16 × 1 / 8 = 2; going the other way, 2
			// gives 16.
			this.setFactor(new BigDecimal("8"));
		}
	}

	// 2P53
	public static class PrecisionRate extends Rate {
		public InterruptedIOException interruptedIo;
		public Byte byteValue;

		public PrecisionRate() {
			// 9007199254740992 is 2 to the power 53; parsing it from a string keeps the BigDecimal
			// exact.
			this.setFactor(new BigDecimal("9007199254740992"));
		}

		public NotSerializableException notSerializable() {
			return null;
		}

		public FileOutputStream fileOutput() {
			return null;
		}

		protected NoSuchMethodError missingMethod() {
			return null;
		}
	}

	// 1
	public static class OneRate extends Rate {
		protected IllegalStateException stateError;
		private FilterOutputStream filterOutput;
		private FileInputStream fileInput;

		public OneRate() {
			// With factor ONE, multiplyByRate returns the value unchanged, and divideByRate
			// changes only its scale, which becomes 30.
			this.setFactor(BigDecimal.ONE);
		}

		private FloatBuffer floatBuffer() {
			return null;
		}

		private Double doubleValue() {
			return null;
		}

		public Appendable appendable() {
			return null;
		}
	}

} // Ends class
