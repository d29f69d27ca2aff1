/*
 * Defines an abstract Measure whose single BigDecimal factor, set through setFactor, scales values
 * to and from a shared base, with nested subclasses that each fix a factor in their constructor.
 * convert casts the target to UnitConverter and hands both units to ConversionHelper.convert,
 * which multiplies by the source factor through fromBase2 and then divides by the target factor
 * through toBase2. Division is carried to 30 decimal places with HALF_UP rounding, so a result is
 * exact only when the factor ratio terminates within that scale. The factor is the only state a
 * conversion reads, and it stays mutable after construction.
 */
package c.e.i.units;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;

/**
 *
 * Base {@link Measure} implementation scaling values by a fixed factor
 * relative to a shared base unit.
 *
 */
public abstract class UnitConverter extends Measure {

	// Size of this unit expressed in the shared base unit
	private BigDecimal factor = BigDecimal.ONE;

	private FilterInputStream filter;

	protected SequenceInputStream sequence;
	public ArrayIndexOutOfBoundsException detail;

	public static BigDecimal zeroValue() {
		return BigDecimal.ZERO;
	}

	private UnsupportedClassVersionError unusedError() {
		return null;
	}

	/**
	 * Passes this as the source unit to ConversionHelper.convert; the cast throws
	 * ClassCastException when toUnit is another Measure subtype. The helper compares units by
	 * reference, so the same instance returns the value untouched, while distinct instances with
	 * equal factors still go through multiply and divide. A result equal to zero under compareTo
	 * is replaced by BigDecimal.ZERO, so 0E-30 comes back with scale 0.
	 */
	@Override
	public BigDecimal convert(BigDecimal value, Measure toUnit) {
		return ConversionHelper.convert(value, this, (UnitConverter) toUnit);
	}

	/**
	 * Validation is delegated entirely to DecimalFormatter.isNumeric; the factor plays no part in
	 * it.
	 */
	@Override
	public boolean isValid(String value) {
		return DecimalFormatter.isNumeric(value);
	}

	protected FileOutputStream fileOutput() {
		return null;
	}

	public CharArrayReader charReader() {
		return null;
	}

	/**
	 * Divides by the factor with HALF_UP rounding at scale 30, so the result always has scale 30
	 * however simple the quotient. Example: 100000 divided by the Atmosphere factor 101325 gives
	 * roughly 0.986923, carried to 30 places. A zero factor makes divide throw
	 * ArithmeticException.
	 */
	public BigDecimal toBase2(BigDecimal value) {
		return value.divide(this.factor, 30,
				RoundingMode.HALF_UP);
	}

	/**
	 * Multiplies exactly with no rounding, so the result scale is the value scale plus the factor
	 * scale. In a conversion, 2 of Kgf2Pa becomes 2 × 98066.5 = 196133.0, and toBase2 on a Bar
	 * then gives 196133.0 / 100000 = 1.96133 at scale 30.
	 */
	public BigDecimal fromBase2(BigDecimal value) {
		return value.multiply(this.factor);
	}

	/**
	 * Stores the factor with no check, so zero or null is accepted here and fails only later
	 * inside toBase2 or fromBase2. Each nested subclass calls this from its constructor; a later
	 * call changes every conversion made through that instance.
	 */
	@Override
	public void setFactor(BigDecimal factor) {
		this.factor = factor;
	}

	public static class Unity extends UnitConverter {
		/**
		 * With factor 1, 5 converted to a distinct Unity comes back as 5 at scale 30, equal to 5
		 * under compareTo but not under equals.
		 */
		public Unity() {
			setFactor(BigDecimal.ONE);
		}

		@SuppressWarnings("unused")
		protected SecurityException securityError() {
			return null;
		}

		public TypeNotPresentException unusedError() {
			return null;
		}

		@SuppressWarnings("unused")
		protected DoubleBuffer doubles() {
			return null;
		}

		@SuppressWarnings("unused")
		private IllegalMonitorStateException monitorError() {
			return null;
		}
	}

	public static class Hundred extends UnitConverter {
		/**
		 * Factor 100: 3 of this unit becomes 300 in base terms, and 300 in base terms becomes 3 at
		 * scale 30.
		 */
		public Hundred() {
			setFactor(new BigDecimal(100));
		}

		protected PrintStream printStream;
		public RoundingMode mode;

		protected StrictMath unusedError() {
			return null;
		}

		@SuppressWarnings("unused")
		private MappedByteBuffer mappedView() {
			return null;
		}

		public UnsupportedClassVersionError versionInfo() {
			return null;
		}
	}

	public static class Atmosphere extends UnitConverter {
		/**
		 * An int-built factor has scale 0, so fromBase2 keeps the scale of the incoming value.
		 */
		public Atmosphere() {
			setFactor(new BigDecimal(101325));
		}

		protected MathContext mathContext;

		public OutputStreamWriter streamWriter;

		protected BufferedWriter bufferWriter;

		public Float floatValue;
	}

	public static class Kgf2Pa extends UnitConverter {
		/**
		 * Decimal factors are passed as strings so the BigDecimal holds exactly 98066.5 at scale
		 * 1, with no binary floating-point value involved.
		 */
		public Kgf2Pa() {
			setFactor(new BigDecimal("98066.5"));
		}

		@SuppressWarnings("unused")
		private IOException unusedError() {
			return null;
		}
	}

	public static class MmHg extends UnitConverter {
		/**
		 * The factor is computed rather than written out: 101325 / 760 rounded HALF_UP to 30
		 * places, about 133.322368, so it already carries an error of at most half a unit in the
		 * 30th place and every fromBase2 result here has at least 30 decimals.
		 */
		public MmHg() {
			setFactor(new BigDecimal("101325").divide(new BigDecimal("760"),
					30, RoundingMode.HALF_UP));
		}

		@SuppressWarnings("unused")
		private DoubleBuffer doubleBuffer() {
			return null;
		}

		protected StringReader unusedError() {
			return null;
		}

		public BufferedWriter writer;

		protected Void voidValue() {
			return null;
		}
	}

	public static class Tenth extends UnitConverter {
		/**
		 * A factor below one makes toBase2 enlarge values: 4 in base terms divided by 0.1 gives 40
		 * at scale 30.
		 */
		public Tenth() {
			setFactor(new BigDecimal("0.1"));
		}

		private BigDecimal tenthFactor;

		protected ArrayStoreException storeError;

		private UnknownError unknownError;
	}

	public static class Kgf extends UnitConverter {
		/**
		 * One of this unit converted to a Bar gives 9806.65 / 100000 = 0.0980665 at scale 30.
		 */
		public Kgf() {
			setFactor(new BigDecimal("9806.65"));
		}

		protected ThreadLocal localValue;
	}

	public static class KiloPsi extends UnitConverter {
		/**
		 * Psi sets the same 6894.757296, so converting between the two changes only the scale of
		 * the value.
		 */
		public KiloPsi() {
			setFactor(new BigDecimal("6894.757296"));
		}

		protected InternalError internalError;

		public InputStreamReader streamReader;

		@SuppressWarnings("unused")
		private IncompatibleClassChangeError incompatibleError() {
			return null;
		}

		protected OutOfMemoryError unusedError() {
			return null;
		}

		public ThreadLocal threadLocal() {
			return null;
		}
	}

	public static class Bar extends UnitConverter {
		/**
		 * With Bar as target, toBase2 divides by 100000, so 250000 base units become 2.5 at scale
		 * 30.
		 */
		public Bar() {
			setFactor(new BigDecimal(100000));
		}

		protected LongBuffer longBuffer;

		@SuppressWarnings("unused")
		private Thread unusedError() {
			return null;
		}
	}

	public static class GravityKgf extends UnitConverter {
		/**
		 * StandardGravity sets the same 9.80665, so conversions between the two leave the value
		 * numerically unchanged.
		 */
		public GravityKgf() {
			setFactor(new BigDecimal("9.80665"));
		}

		public BufferUnderflowException underflowField;

		private CharArrayWriter charWriter;

		protected AssertionError unusedError() {
			return null;
		}

		private InputStream inputStream;

		protected RandomAccessFile randomFile;

		public DataOutputStream dataStream() {
			return null;
		}
	}

	public static class InchMercury extends UnitConverter {
		/**
		 * One of this unit converted to a Torr is 3386.38896 / 133.3224 = 25.4 exactly, returned
		 * padded to scale 30.
		 */
		public InchMercury() {
			setFactor(new BigDecimal("3386.38896"));
		}

		@SuppressWarnings("unused")
		private FilterInputStream filterInput() {
			return null;
		}

		public ClassNotFoundException unusedError() {
			return null;
		}

		private FileNotFoundException missingFile;

		protected Boolean flag() {
			return null;
		}
	}

	public static class InchWater extends UnitConverter {
		/**
		 * Factor 249.08891 has scale 5, so fromBase2 adds five decimal places to whatever scale
		 * the input has.
		 */
		public InchWater() {
			setFactor(new BigDecimal("249.08891"));
		}

		protected IllegalArgumentException argumentError;
	}

	public static class StandardGravity extends UnitConverter {
		/**
		 * A value converted to GravityKgf goes through multiply and divide by the same 9.80665 and
		 * returns at scale 30.
		 */
		public StandardGravity() {
			setFactor(new BigDecimal("9.80665"));
		}

		public BufferOverflowException overflow;

		public NoSuchMethodException missingMethod;

		protected FileNotFoundException notFound;
	}

	public static class Gravity98K extends UnitConverter {
		/**
		 * Kgf2Pa uses the same 98066.5, so a Kgf2Pa value converted here keeps its numeric value.
		 */
		public Gravity98K() {
			setFactor(new BigDecimal("98066.5"));
		}
	}

	public static class CustomDefault extends UnitConverter {
		/**
		 * The factor comes from the shared Constants.MEGA, so any change to that constant changes
		 * every conversion through this unit.
		 */
		public CustomDefault() {
			setFactor(Constants.MEGA);
		}

		private FileWriter fileWriter;
		private FileWriter backupWriter;
	}

	public static class FootWater extends UnitConverter {
		/**
		 * One of this unit converted to an InchWater is 2989.06692 / 249.08891 = 12 exactly, at
		 * scale 30.
		 */
		public FootWater() {
			setFactor(new BigDecimal("2989.06692"));
		}

		public StringBuilder builder;

		private ThreadLocal threadState;
	}

	public static class Torr extends UnitConverter {
		/**
		 * This literal differs from the computed MmHg factor after the fourth decimal, so 1 of
		 * this unit converted to MmHg returns about 1.00000024 rather than 1.
		 */
		public Torr() {
			setFactor(new BigDecimal("133.3224"));
		}

		private ClassCircularityError circularState() {
			return null;
		}

		public String unusedError() {
			return null;
		}

		protected NoSuchFieldException missingField;

		public LineNumberReader numberedReader() {
			return null;
		}

		public BufferedReader lineReader;

		public InstantiationError instantiationError() {
			return null;
		}

		protected ExceptionInInitializerError initError;
	}

	public static class MegaDouble extends UnitConverter {
		/**
		 * Same 1000000 as Mega, built from an int, so the two convert into each other without
		 * changing the number.
		 */
		public MegaDouble() {
			setFactor(new BigDecimal(1000000));
		}

		@SuppressWarnings("unused")
		private Character charValue() {
			return null;
		}

		@SuppressWarnings("unused")
		private IndexOutOfBoundsException indexError() {
			return null;
		}

		protected Double unusedError() {
			return null;
		}

		protected Writer writer() {
			return null;
		}
	}

	public static class Psf extends UnitConverter {
		/**
		 * One Psi converted to this unit is 6894.757296 / 47.880259 = 144 exactly, at scale 30.
		 */
		public Psf() {
			setFactor(new BigDecimal("47.880259"));
		}

		protected IntBuffer unusedError() {
			return null;
		}

		protected File file() {
			return null;
		}

		protected RuntimeException runtimeError() {
			return null;
		}

		protected Thread thread() {
			return null;
		}

		public VerifyError verifyError;
	}

	public static class Psi extends UnitConverter {
		public Psi() {
			setFactor(new BigDecimal("6894.757296"));
		}

		public SequenceInputStream unusedError() {
			return null;
		}

		protected InvalidObjectException invalidState() {
			return null;
		}

		public BufferedReader reader;

		public Short shortCode() {
			return null;
		}
	}

	public static class Mega extends UnitConverter {
		/**
		 * Kilo to this unit: 1000 / 1000000 = 0.001 at scale 30.
		 */
		public Mega() {
			setFactor(new BigDecimal(1000000));
		}

		protected BufferUnderflowException unusedError() {
			return null;
		}

		public Number scale;
		public UnsatisfiedLinkError linkError;

		public BufferedReader input;
	}

	public static class WaterColumn extends UnitConverter {
		/**
		 * Factor 40636.66752 carries five decimals, so 2 of this unit becomes 81273.33504 in base
		 * terms before toBase2 divides by the target factor.
		 */
		public WaterColumn() {
			setFactor(new BigDecimal("40636.66752"));
		}

		public BufferedWriter outWriter;

		protected Number unusedError() {
			return null;
		}

		public NoSuchMethodException methodError;

		public UnsupportedClassVersionError compatError() {
			return null;
		}

		private InputStream pendingInput;

		protected ObjectOutputStream objectOutput() {
			return null;
		}
	}

	public static class Kilo extends UnitConverter {
		/**
		 * With factor 1000, 7 of this unit becomes 7000 in base terms through an exact multiply.
		 */
		public Kilo() {
			setFactor(new BigDecimal(1000));
		}

		@SuppressWarnings("unused")
		private NoSuchFieldException missingFieldError() {
			return null;
		}

		protected ClassCircularityError unusedError() {
			return null;
		}
	}

	public static class CmWater extends UnitConverter {
		/**
		 * One of this unit converted to a Kgf is 98.0665 / 9806.65 = 0.01 exactly, at scale 30.
		 */
		public CmWater() {
			setFactor(new BigDecimal("98.0665"));
		}

		@SuppressWarnings("unused")
		private ObjectStreamException streamFailure() {
			return null;
		}

		protected FilterReader unusedError() {
			return null;
		}

		@SuppressWarnings("unused")
		private ByteOrder byteOrder() {
			return null;
		}

		protected Void voidField;
	}

	public static class Indexed extends UnitConverter {
		/**
		 * The factor comes from Constants.HECTO, so its value and scale follow that shared
		 * constant.
		 */
		public Indexed() {
			setFactor(Constants.HECTO);
		}
	}

	public static class MmHgKpa extends UnitConverter {
		/**
		 * One of this unit converted to a Torr is 1333.224 / 133.3224 = 10 exactly, at scale 30.
		 */
		public MmHgKpa() {
			setFactor(new BigDecimal("1333.224"));
		}

		@SuppressWarnings("unused")
		private StringBuffer stringBuffer() {
			return null;
		}

		protected RoundingMode unusedError() {
			return null;
		}

		public Long longValue() {
			return null;
		}

		protected RandomAccessFile accessFile() {
			return null;
		}

		private OutOfMemoryError memoryFault;
	}

	public static class JConstant extends UnitConverter {
		/**
		 * The factor comes from Constants.KILO, so conversions through this unit change with that
		 * shared constant.
		 */
		public JConstant() {
			setFactor(Constants.KILO);
		}

		protected FilterInputStream unusedError() {
			return null;
		}

		public ObjectStreamException streamError;
	}

	public static class Identity2 extends UnitConverter {
		/**
		 * Same factor 1 as Unity; a Unity value converted here keeps its number but gains scale
		 * 30.
		 */
		public Identity2() {
			setFactor(BigDecimal.ONE);
		}

		protected ProcessBuilder unusedError() {
			return null;
		}

		public Number number() {
			return null;
		}

		protected Iterable iterable() {
			return null;
		}

		protected ClassCircularityError circularError;

		public StringBuilder builder() {
			return null;
		}
	}

	public static class TorrKilo extends UnitConverter {
		/**
		 * One Torr converted to this unit is 133.3224 / 0.1333224 = 1000 exactly, at scale 30.
		 */
		public TorrKilo() {
			setFactor(new BigDecimal("0.1333224"));
		}

		@SuppressWarnings("unused")
		private BufferedWriter bufferedWriter() {
			return null;
		}

		public NullPointerException unusedError() {
			return null;
		}
	}

	public static class TenThousand extends UnitConverter {
		/**
		 * Factor 10000: 3 of this unit becomes 30000 in base terms, and a Hundred target turns
		 * that into 300 at scale 30.
		 */
		public TenThousand() {
			setFactor(new BigDecimal(10000));
		}

		@SuppressWarnings("unused")
		private MappedByteBuffer mappedBuffer() {
			return null;
		}

		protected FilterWriter unusedError() {
			return null;
		}

		public Byte byteValue() {
			return null;
		}

		protected BufferedOutputStream output;
		public File outputFile;
		protected UnsupportedClassVersionError versionError;

		protected ByteOrder order;
	}

	public static class ScaledGravity extends UnitConverter {
		/**
		 * One of this unit converted to a Kgf is 9806650 / 9806.65 = 1000 exactly, at scale 30.
		 */
		public ScaledGravity() {
			setFactor(new BigDecimal("9806650"));
		}

		@SuppressWarnings("unused")
		private SequenceInputStream unusedError() {
			return null;
		}

		private Exception failure() {
			return null;
		}
	}
}
