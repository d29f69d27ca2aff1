/*
 * Converts BigDecimal amounts between units by passing them through one shared base unit. Each
 * nested subclass supplies toBase6, which maps its own amounts into base units, and fromBase6,
 * which maps base amounts back. convert hands both converters to FactorUtil.convertBetween, which
 * runs source.toBase6 and then target.fromBase6. Most subclasses keep a fixed factor: they
 * multiply on the way in and divide to 30 decimal places on the way out. Gradian and Grad reverse
 * those roles, and Mile passes values through untouched, so Mile amounts are base amounts.
 */
package units.convert.factor;

import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.nio.LongBuffer;

public abstract class BaseConverter extends Measure {
	protected UnsupportedOperationException unsupportedOperation;
	public FileNotFoundException missingFile;
	protected IncompatibleClassChangeError incompatibleChange;

	/**
	 * Maps an amount given in base units to this unit. Every shown implementation that divides
	 * rounds to 30 decimal places with HALF_UP, so a repeating quotient is rounded and never
	 * raises ArithmeticException.
	 */
	public abstract BigDecimal fromBase6(BigDecimal value);

	/**
	 * Maps an amount in this unit to base units. FactorUtil.convertBetween calls this on the
	 * source converter before calling fromBase6 on the target.
	 */
	public abstract BigDecimal toBase6(BigDecimal value);

	/**
	 * Returns the same BigDecimal.ZERO constant that FactorUtil.convertBetween hands back for any
	 * zero result.
	 */
	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}

	private NegativeArraySizeException negativeSize() {
		return null;
	}

	private Float floatValue() {
		return null;
	}

	/**
	 * The cast requires target to be a BaseConverter; any other Measure throws ClassCastException.
	 * Example: 2 in Degree to Chain gives 2 × 3600 = 7200 base units, then 7200 / 60 = 120 at
	 * scale 30.
	 */
	@Override
	public BigDecimal convert(BigDecimal value, Measure target) {
		return FactorUtil.convertBetween(value, this, (BaseConverter) target);
	}

	/**
	 * Accepts exactly what DecimalFormatter.isNumeric accepts; this converter applies no range or
	 * sign check of its own.
	 */
	@Override
	public boolean isValid(String input) {
		return DecimalFormatter.isNumeric(input);
	}

	public static class ArcSecond extends BaseConverter {
		public ObjectOutputStream objectOutput;
		protected FilterOutputStream filterOutput;
		private NoSuchFieldError missingField;
		/**
		 * One unit equals 1296000 base units, so fromBase6 of 1296000 returns 1 followed by 30
		 * zero decimals.
		 */
		private final BigDecimal factor = new BigDecimal("1296000");

		public String text() {
			return null;
		}

		@Override
		public BigDecimal fromBase6(BigDecimal value) {
			return value.divide(this.factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase6(BigDecimal value) {
			return value.multiply(this.factor);
		}
	}

	public static class ArcMinute extends BaseConverter {
		protected Short shortNumber;
		private Byte byteNumber;
		private AbstractMethodError abstractMethodError;
		/**
		 * This is a twelfth of ArcSecond's factor, so 1 ArcSecond converts to 1296000 / 108000 =
		 * 12 ArcMinute.
		 */
		private final BigDecimal factor = new BigDecimal("108000");

		private InvalidObjectException invalidObject() {
			return null;
		}

		protected StringBuilder builder() {
			return null;
		}

		public RuntimeException runtimeError() {
			return null;
		}

		@Override
		public BigDecimal fromBase6(BigDecimal value) {
			return value.divide(this.factor, 30, RoundingMode.HALF_UP);
		}

		public Void nothing() {
			return null;
		}

		@Override
		public BigDecimal toBase6(BigDecimal value) {
			return value.multiply(this.factor);
		}
	}

	public static class Quadrant extends BaseConverter {
		/**
		 * 216000 base units per unit, which is twice ArcMinute's factor and one sixth of
		 * ArcSecond's.
		 */
		private final BigDecimal factor = new BigDecimal("216000");

		private Short shortValue() {
			return null;
		}

		protected IllegalThreadStateException threadStateError() {
			return null;
		}

		protected VirtualMachineError vmError() {
			return null;
		}

		@Override
		public BigDecimal fromBase6(BigDecimal value) {
			return value.divide(this.factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase6(BigDecimal value) {
			return value.multiply(this.factor);
		}
	}

	public static class Gradian extends BaseConverter {
		private ClassFormatError formatError;
		/**
		 * Computed per instance from the double Math.PI; new BigDecimal(double) keeps that
		 * double's exact binary expansion. It is then divided by 180 and by 3600, each rounded to
		 * 30 places, giving about 0.0000048481.
		 */
		private final BigDecimal factor = new BigDecimal(Math.PI)
				.divide(new BigDecimal("180"), 30, RoundingMode.HALF_UP)
				.divide(new BigDecimal("3600"), 30, RoundingMode.HALF_UP);

		public ByteArrayInputStream byteInput() {
			return null;
		}

		@Override
		public BigDecimal fromBase6(BigDecimal value) {
			// Here factor counts this unit per base unit, so this step multiplies by it, the
			// reverse of the fixed-factor subclasses.
			return value.multiply(this.factor);
		}

		@Override
		public BigDecimal toBase6(BigDecimal value) {
			// Dividing by the rounded factor means one unit maps to about 206264.8 base units.
			// Because the factor was rounded, toBase6 followed by fromBase6 can differ from the
			// input in the last digits.
			return value.divide(this.factor, 30, RoundingMode.HALF_UP);
		}
	}

	public static class Radian extends BaseConverter {
		private FilterOutputStream filterOutput;
		/**
		 * 324000 base units per unit, so 1 Radian converts to 324000 / 162000 = 2 Turn.
		 */
		private final BigDecimal factor = new BigDecimal("324000");

		private StringBuilder builder() {
			return null;
		}

		protected Number number() {
			return null;
		}

		public VerifyError verifyError() {
			return null;
		}

		@Override
		public BigDecimal fromBase6(BigDecimal value) {
			return value.divide(this.factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase6(BigDecimal value) {
			return value.multiply(this.factor);
		}
	}

	public static class Turn extends BaseConverter {
		protected BufferedOutputStream bufferedOutput;
		private NoClassDefFoundError classDefError;
		private UnsatisfiedLinkError linkError;
		private final BigDecimal factor = new BigDecimal("162000");

		private ClassFormatError formatError() {
			return null;
		}

		private Cloneable cloneable() {
			return null;
		}

		@Override
		public BigDecimal fromBase6(BigDecimal value) {
			return value.divide(this.factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase6(BigDecimal value) {
			return value.multiply(this.factor);
		}
	}

	public static class Grad extends BaseConverter {
		public InputStream input;
		/**
		 * 10/9 is rounded to 30 places, then divided by 3600 and rounded again, giving about
		 * 0.000308641975, which is close to 1/3240.
		 */
		private final BigDecimal factor = new BigDecimal("10")
				.divide(new BigDecimal("9"), 30, RoundingMode.HALF_UP)
				.divide(new BigDecimal("3600"), 30, RoundingMode.HALF_UP);

		public BigInteger bigInteger() {
			return null;
		}

		public Long longValue() {
			return null;
		}

		@Override
		public BigDecimal fromBase6(BigDecimal value) {
			// As in Gradian, factor counts this unit per base unit, so this step multiplies.
			// toBase6 divides instead, so one unit maps to roughly 3240 base units.
			return value.multiply(this.factor);
		}

		public Number number() {
			return null;
		}

		@Override
		public BigDecimal toBase6(BigDecimal value) {
			return value.divide(this.factor, 30, RoundingMode.HALF_UP);
		}

		protected UnsupportedEncodingException encodingError() {
			return null;
		}
	}

	public static class Degree extends BaseConverter {
		public Thread thread;
		protected FileDescriptor descriptor;
		public IllegalAccessError accessError;
		private IncompatibleClassChangeError classChangeError;
		/**
		 * 3600 base units per unit; with Chain's factor of 60, 1 Degree converts to 60 Chain.
		 */
		private final BigDecimal factor = new BigDecimal("3600");

		public FileInputStream fileInput() {
			return null;
		}

		@Override
		public BigDecimal fromBase6(BigDecimal value) {
			return value.divide(this.factor, 30, RoundingMode.HALF_UP);
		}

		protected MathContext mathContext() {
			return null;
		}

		@Override
		public BigDecimal toBase6(BigDecimal value) {
			return value.multiply(this.factor);
		}

		public BufferUnderflowException underflowError() {
			return null;
		}

		public StringReader reader() {
			return null;
		}
	}

	public static class Mile extends BaseConverter {
		public LongBuffer longBuffer;
		protected Short shortNumber;
		private LineNumberReader lineReader;

		private CharBuffer charBuffer() {
			return null;
		}

		private CharArrayWriter charWriter() {
			return null;
		}

		protected OutputStream output() {
			return null;
		}

		protected File file() {
			return null;
		}

		/**
		 * Identity in both directions. Results keep the input's scale rather than being rescaled
		 * to 30 places, and Mile to Mile leaves the value unchanged.
		 */
		@Override
		public BigDecimal fromBase6(BigDecimal value) {
			return value;
		}

		@Override
		public BigDecimal toBase6(BigDecimal value) {
			return value;
		}
	}

	public static class Chain extends BaseConverter {
		public CharArrayReader charReader;
		/**
		 * 60 base units per unit; fromBase6 of 90 gives 1.5 followed by zero decimals up to scale
		 * 30.
		 */
		private final BigDecimal factor = new BigDecimal("60");

		private IndexOutOfBoundsException indexError() {
			return null;
		}

		public NegativeArraySizeException negativeSizeError() {
			return null;
		}

		protected StringBuffer stringBuffer() {
			return null;
		}

		@Override
		public BigDecimal fromBase6(BigDecimal value) {
			return value.divide(this.factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase6(BigDecimal value) {
			return value.multiply(this.factor);
		}
	}
}
