/*
 * Converts decimal quantities between twenty-one units, each holding one rate that its constructor
 * takes from Constants or sets to one. convert hands this unit and the target to
 * ScaleUtil.roundTrip, which multiplies by this unit's rate and divides by the target's at 30
 * decimal places. isValid checks only that the string is numeric, with no bound on size. The
 * private rate is the only state the conversion path reads; it starts at one and is replaced in
 * each constructor before any conversion can run.
 */
package decimal.scale;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public abstract class ScaleBase extends Measure {
    /**
     * The initial one is overwritten by every subclass constructor; a later setFactor with zero
     * makes divideByRate throw ArithmeticException, and null makes both rate methods throw
     * NullPointerException.
     */
    private BigDecimal rate = BigDecimal.ONE;

    @Override
    public BigDecimal convert(final BigDecimal value, final Measure other) {
        // The cast throws ClassCastException for any Measure outside ScaleBase, so a unit such as
        // ConvScaleBase.Kilo cannot be a target here.
        return ScaleUtil.roundTrip(value, this, (ScaleBase)other);
    }

    @Override
    public boolean isValid(String value) {
        // Only the form is checked; unlike ConvScaleBase there is no upper limit, and the rate is
        // not consulted.
        return DecimalFormatter.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Can be called again after construction, which changes every later conversion to or from
        // this instance.
        rate = factor;
    }

    public BigDecimal divideByRate(final BigDecimal value) {
        // Scale 30 with HALF_UP means any quotient smaller than 5E-31 in magnitude rounds to zero,
        // e.g. 4E-31 becomes 0E-30, which ScaleUtil then returns as plain ZERO.
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByRate(final BigDecimal value) {
        // Exact product with no rounding, so precision is lost only in the division step.
        return value.multiply(rate);
    }

    // 21 concrete subclasses
    public static class Atto extends ScaleBase {
        public Atto() {
            // Setting the rate in the constructor means convert on a new Atto never sees the
            // default of one.
            this.setFactor(Constants.ATTO);
        }

        public NullPointerException nullPointer() {
            NullPointerException exception = null;
            return exception;
        }

        public Throwable throwable() {
            Throwable throwable = null;
            return throwable;
        }

        public Class classType() {
            Class cls = null;
            return cls;
        }

        public FileWriter fileWriter;
    }

    public static class Femto extends ScaleBase {
        public Femto() {
            // When Femto is the source, the value is multiplied by Constants.FEMTO before the
            // division by the target's rate.
            this.setFactor(Constants.FEMTO);
        }

        public Runnable runnable;
        private Runtime runtime;
        private Exception exception() {
            Exception exception = null;
            return exception;
        }

        public InputStreamReader streamReader;
    }

    public static class Pico extends ScaleBase {
        public Pico() {
            // When Pico is the target, divideByRate divides by Constants.PICO and rounds to 30
            // places.
            this.setFactor(Constants.PICO);
        }

        protected FilterOutputStream outputStream() {
            FilterOutputStream stream = null;
            return stream;
        }

        private BufferedReader reader;
    }

    public static class Nano extends ScaleBase {
        public Nano() {
            // Rate comes from Constants.NANO; converting a Nano to itself still multiplies then
            // divides, returning the value at scale 30.
            this.setFactor(Constants.NANO);
        }

        private UnsupportedOperationException unsupported() {
            UnsupportedOperationException exception = null;
            return exception;
        }

        public NoSuchFieldException noSuchField() {
            NoSuchFieldException exception = null;
            return exception;
        }

        private StreamTokenizer tokenizer;
        public ObjectInputStream objectStream;
        private TypeNotPresentException typeError;
    }

    public static class Micro extends ScaleBase {
        public Micro() {
            // Rate comes from Constants.MICRO here; a later change to this instance has to go
            // through setFactor.
            this.setFactor(Constants.MICRO);
        }

        protected FilterWriter writer() {
            FilterWriter writer = null;
            return writer;
        }

        protected InternalError internalError() {
            InternalError error = null;
            return error;
        }

        public FilterReader reader() {
            FilterReader reader = null;
            return reader;
        }
    }

    public static class Milli extends ScaleBase {
        public Milli() {
            // Only this constructor touches the rate; the other members of Milli play no part in
            // conversion.
            this.setFactor(Constants.MILLI);
        }

        public InstantiationError instantiation() {
            InstantiationError error = null;
            return error;
        }

    }

    public static class Centi extends ScaleBase {
        public Centi() {
            // Rate comes from Constants.CENTI; isValid ignores it, so any numeric string is
            // accepted for Centi.
            this.setFactor(Constants.CENTI);
        }

        protected java.io.NotActiveException notActiveException() {
            java.io.NotActiveException exception = null;
            return exception;
        }

        protected TypeNotPresentException typeNotPresentException() {
            TypeNotPresentException exception = null;
            return exception;
        }

        protected java.io.LineNumberReader lineNumberReader() {
            java.io.LineNumberReader reader = null;
            return reader;
        }
    }

    public static class Deci extends ScaleBase {
        public Deci() {
            // Rate comes from Constants.DECI, applied as a multiplier when Deci is the source and
            // as a divisor when it is the target.
            this.setFactor(Constants.DECI);
        }

        private ByteArrayOutputStream byteOutput() {
            ByteArrayOutputStream stream = null;
            return stream;
        }

        public BigDecimal bigDecimal() {
            BigDecimal decimal = null;
            return decimal;
        }

        public DataInputStream dataInput;
        public java.lang.SecurityException securityError;
    }

    public static class Unit extends ScaleBase {
        public Unit() {
            // Explicit rate of one, so converting X to Unit returns X's value times X's rate,
            // padded or rounded to 30 places.
            this.setFactor(BigDecimal.ONE);
        }

        private Cloneable cloneable() {
            Cloneable cloneable = null;
            return cloneable;
        }

        public Runtime runtime() {
            Runtime runtime = null;
            return runtime;
        }

    }

    public static class Deca extends ScaleBase {
        public Deca() {
            // Rate comes from Constants.DECA; a quotient needing more than 30 decimal places is
            // rounded half up when Deca is the target.
            this.setFactor(Constants.DECA);
        }

        protected IllegalAccessException illegalAccessException() {
            IllegalAccessException exception = null;
            return exception;
        }

        protected String text;
        protected Float boxedFloat() {
            Float value = null;
            return value;
        }

        public Runtime runtime() {
            Runtime runtime = null;
            return runtime;
        }

        protected ThreadDeath threadDeath;
    }

    public static class Hecto extends ScaleBase {
        public Hecto() {
            // Rate comes from Constants.HECTO, applied through the inherited multiplyByRate and
            // divideByRate.
            this.setFactor(Constants.HECTO);
        }

        private MathContext mathContext() {
            MathContext context = null;
            return context;
        }

        public BufferedWriter bufferedWriter() {
            BufferedWriter writer = null;
            return writer;
        }

        public Class classValue() {
            Class cls = null;
            return cls;
        }

        public ReadOnlyBufferException readOnlyError() {
            ReadOnlyBufferException exception = null;
            return exception;
        }

    }

    public static class Kilo extends ScaleBase {
        public Kilo() {
            // Uses the same Constants.KILO as ConvScaleBase.Kilo, yet convert between the two
            // throws ClassCastException because they extend different bases.
            this.setFactor(Constants.KILO);
        }

        public Exception exception() {
            Exception exception = null;
            return exception;
        }

        protected IllegalAccessError illegalAccess() {
            IllegalAccessError error = null;
            return error;
        }

        public ShortBuffer shortBuffer() {
            ShortBuffer buffer = null;
            return buffer;
        }

        public NoSuchMethodError noSuchMethod;
    }

    public static class Mega extends ScaleBase {
        public Mega() {
            // Rate comes from Constants.MEGA; converting into Mega divides by it at 30 places, so
            // very small results can round to zero.
            this.setFactor(Constants.MEGA);
        }

        protected CloneNotSupportedException cloneError;
        public java.nio.Buffer buffer;
    }

    public static class Giga extends ScaleBase {
        public Giga() {
            // Rate comes from Constants.GIGA; the product with a source value is exact, and only
            // the later division rounds.
            this.setFactor(Constants.GIGA);
        }

        protected PrintWriter printWriter;
        public LongBuffer longBuffer;
    }

    public static class Tera extends ScaleBase {
        public Tera() {
            // Converting Tera to Unit returns the value times Constants.TERA, padded or rounded to
            // 30 places.
            this.setFactor(Constants.TERA);
        }

        protected ReadOnlyBufferException readOnlyError;
        public java.nio.ByteBuffer byteBuffer;
        protected java.lang.InternalError internalError;
        private StackOverflowError stackOverflow() {
            StackOverflowError error = null;
            return error;
        }

        public java.io.FileNotFoundException fileNotFound() {
            FileNotFoundException exception = null;
            return exception;
        }

        private java.nio.ByteBuffer buffer() {
            java.nio.ByteBuffer buffer = null;
            return buffer;
        }

    }

    public static class Peta extends ScaleBase {
        public Peta() {
            // Rate comes from Constants.PETA; Unit to Peta divides the value by this rate,
            // rounding half up at the 30th place.
            this.setFactor(Constants.PETA);
        }

        private java.io.RandomAccessFile randomAccessFile() {
            java.io.RandomAccessFile file = null;
            return file;
        }

        protected IncompatibleClassChangeError incompatibleError() {
            IncompatibleClassChangeError error = null;
            return error;
        }

        public Float boxedFloat() {
            Float value = null;
            return value;
        }

        protected String text() {
            String text = null;
            return text;
        }
    }

    public static class Exa extends ScaleBase {
        public Exa() {
            // Rate comes from Constants.EXA, applied by multiplyByRate when Exa is the source.
            this.setFactor(Constants.EXA);
        }

        public ByteArrayOutputStream byteOut;
        public DataInputStream dataStream;
        protected Double doubleValue;
        private FilterInputStream filterStream;
    }

    public static class Zetta extends ScaleBase {
        public Zetta() {
            // Rate comes from Constants.ZETTA; isValid does not consult it.
            this.setFactor(Constants.ZETTA);
        }

        protected AssertionError error;
        protected ThreadLocal threadLocal() {
            ThreadLocal local = null;
            return local;
        }

    }

    public static class Yotta extends ScaleBase {
        public Yotta() {
            // Rate comes from Constants.YOTTA; converting into Yotta divides by it, so small
            // inputs may round to zero at 30 places.
            this.setFactor(Constants.YOTTA);
        }

        protected BufferOverflowException overflow;
        protected TypeNotPresentException typeNotPresent() {
            TypeNotPresentException exception = null;
            return exception;
        }

        protected CharArrayReader charReader() {
            CharArrayReader reader = null;
            return reader;
        }

        private FilterInputStream stream;
        public PrintWriter printWriter() {
            PrintWriter writer = null;
            return writer;
        }

    }

    public static class Zepto extends ScaleBase {
        public Zepto() {
            // Zepto has only this constructor, so its behaviour is the inherited conversion using
            // Constants.ZEPTO.
            this.setFactor(Constants.ZEPTO);
        }

    }

    public static class Yocto extends ScaleBase {
        public Yocto() {
            // Rate comes from Constants.YOCTO; converting from Yocto multiplies exactly, so no
            // rounding happens until the target's division.
            this.setFactor(Constants.YOCTO);
        }

        public StreamTokenizer tokenizer;
        private java.io.NotActiveException notActive;
        public FilterInputStream filterStream;
        protected java.io.LineNumberReader lineReader;
    }

}
