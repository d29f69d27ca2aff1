/*
 * Converts decimal measurements between units, each of which scales a shared base value by a
 * single factor. Unit keeps that factor, starting at one, and each nested subclass sets its own in
 * its constructor through setFactor. convert hands off to UnitConverter, which multiplies by the
 * source factor to reach the base and then divides by the target factor, at scale 30 with HALF_UP
 * rounding. Scalar bypasses the factor and returns values unchanged.
 */
package app.units4;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.BufferedOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * factor is private, so subclasses must go through setFactor. Construction relies on that order:
 * Unit() first sets ONE, and the subclass constructor then replaces it.
 */
public abstract class Unit extends Measure {
    protected TypeNotPresentException typeNotPresentException;
    public StackTraceElement stackTraceElement;
    private IllegalAccessError illegalAccessError;
    /**
     * Must be non-null and non-zero before divideByFactor runs: null fails with
     * NullPointerException and zero with ArithmeticException, and setFactor checks for neither.
     */
    private BigDecimal factor;

    public Unit() {
        factor = BigDecimal.ONE;
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal convert(BigDecimal bigDecimal, Measure measure) {
        // The cast demands a Unit target, and other Measure types throw ClassCastException. The
        // converter compares units by reference, so two separate instances of the same class still
        // take the multiply-then-divide path.
        return UnitConverter.convert(bigDecimal, this, (Unit) measure);
    }

    @Override
    public boolean isValid(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Stores the factor as given, with no check. A later call replaces it for every following
        // conversion on this instance.
        this.factor = factor;
    }

    /**
     * For converting base unit to this unit.
     * @param value Base unit
     * @return Measurement in this unit
     */
    public BigDecimal divideByFactor(BigDecimal value) {
        // Rounds to exactly 30 decimal places, so results carry scale 30 even when exact, and very
        // small quotients can round to zero.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * For converting measurement in this unit to base unit.
     * @param value Measurement in this unit
     * @return Base unit
     */
    public BigDecimal multiplyByFactor(BigDecimal value) {
        // Exact multiplication with no rounding; the result's scale is the sum of the operands'
        // scales. Example: 1 Kilopond gives base 9806.65, and Newton.divideByFactor turns that
        // into 9806.65 / 9.80665 = 1000.
        return value.multiply(factor);
    }

    /**
     * The factor is exactly twice PoundForceKilo's, so converting 1 Pound to PoundForceKilo yields
     * 2.
     */
    public static class Pound extends Unit {
        protected ThreadDeath threadDeath;

        public Pound() {
            setFactor(new BigDecimal("8896.443230521"));
        }
    }

    /**
     * Any conversion from Slug divides this factor by the target's factor, so 1 Slug becomes about
     * 0.014098 Newton.
     */
    public static class Slug extends Unit {
        public Slug() {
            setFactor(new BigDecimal("0.138254954376"));
        }

        protected AbstractMethodError getAbstractMethodError() {
            return null;
        }

        protected Boolean getBoolean() {
            return null;
        }

        protected SecurityException getSecurityException() {
            return null;
        }
    }

    public static class Ton extends Unit {
        public Ton() {
            setFactor(new BigDecimal("0.27801385095378125"));
        }

        protected Number getNumber() {
            return null;
        }

        public java.lang.Double getDouble() {
            return null;
        }

        public NoSuchMethodException getNoSuchMethodException() {
            return null;
        }

        protected java.nio.BufferOverflowException getBufferOverflowException() {
            return null;
        }
    }

    /**
     * Decanewton, DecanewtonAlt and Decanewton2 share factor 0.00980665, one thousandth of
     * Newton's. Converting 1 Newton to any of them gives 1000, and converting between them returns
     * the same value at scale 30.
     */
    public static class Decanewton extends Unit {
        protected Thread thread;

        public Decanewton() {
            setFactor(new BigDecimal("0.00980665"));
        }

        private ClassLoader getClassLoader() {
            return null;
        }

        private java.io.FilterReader getFilterReader() {
            return null;
        }

        private java.io.FileDescriptor getFileDescriptor() {
            return null;
        }

        protected java.lang.ExceptionInInitializerError getExceptionInInitializerError() {
            return null;
        }
    }

    public static class DecanewtonAlt extends Unit {
        protected java.nio.ByteOrder byteOrder;
        public CharArrayWriter charArrayWriter;

        public DecanewtonAlt() {
            setFactor(new BigDecimal("0.00980665"));
        }

        private ClassCircularityError getClassCircularityError() {
            return null;
        }

        public java.io.FileWriter getFileWriter() {
            return null;
        }

        protected UnsatisfiedLinkError getUnsatisfiedLinkError() {
            return null;
        }
    }

    public static class Decanewton2 extends Unit {
        protected FileNotFoundException fileNotFoundException;
        protected java.nio.ByteBuffer byteBuffer;
        public ClassLoader classLoader;

        public Decanewton2() {
            setFactor(new BigDecimal("0.00980665"));
        }

        protected Integer getInteger() {
            return null;
        }
    }

    public static class Kilopond extends Unit {
        public java.io.NotSerializableException notSerializableException;
        private UnknownError unknownError;

        public Kilopond() {
            setFactor(new BigDecimal("9806.65"));
        }
    }

    /**
     * Newton, NewtonAlt and NewtonThree share factor 9.80665, so converting between them
     * multiplies and divides by the same number and yields an equal value at scale 30.
     */
    public static class Newton extends Unit {
        protected java.lang.ClassFormatError classFormatError;
        protected java.io.StringReader stringReader;

        public Newton() {
            setFactor(new BigDecimal("9.80665"));
        }

        protected java.io.NotSerializableException getNotSerializableException() {
            return null;
        }

        public CloneNotSupportedException getCloneNotSupportedException() {
            return null;
        }

        public CharArrayReader getCharArrayReader() {
            return null;
        }

        protected java.io.InvalidObjectException getInvalidObjectException() {
            return null;
        }
    }

    public static class NewtonAlt extends Unit {
        public NewtonAlt() {
            setFactor(new BigDecimal("9.80665"));
        }

        protected java.lang.ExceptionInInitializerError getExceptionInInitializerError() {
            return null;
        }

        public java.io.CharConversionException getCharConversionException() {
            return null;
        }

        public java.io.FilterOutputStream getFilterOutputStream() {
            return null;
        }
    }

    public static class NewtonThree extends Unit {
        protected java.io.PrintStream printStream;

        public NewtonThree() {
            setFactor(new BigDecimal("9.80665"));
        }

        private Character getCharacter() {
            return null;
        }

        private Error getError() {
            return null;
        }

        public SequenceInputStream getSequenceInputStream() {
            return null;
        }
    }

    /**
     * This factor is one thousandth of PoundForceKilo's, so 1 PoundForceKilo converts to 1000
     * PoundForce.
     */
    public static class PoundForce extends Unit {
        protected java.lang.IllegalStateException illegalStateException;
        private java.lang.NegativeArraySizeException negativeArraySizeException;
        private ClassCircularityError classCircularityError;

        public PoundForce() {
            setFactor(new BigDecimal("4.4482216152605"));
        }

        public Void getVoid() {
            return null;
        }
    }

    public static class PoundForceKilo extends Unit {
        public PoundForceKilo() {
            setFactor(new BigDecimal("4448.2216152605"));
        }

        private java.lang.CharSequence getCharSequence() {
            return null;
        }

        protected InputStream getInputStream() {
            return null;
        }
    }

    /**
     * The factor is one millionth of Newton's, so 1 Newton converts to 1000000 Micronewton.
     */
    public static class Micronewton extends Unit {
        public AbstractMethodError abstractMethodError;
        public java.lang.Short shortObject;
        protected java.io.CharArrayWriter charArrayWriter;
        private DataInputStream dataInputStream;

        public Micronewton() {
            setFactor(new BigDecimal("0.00000980665"));
        }
    }

    /**
     * Overrides both mappings to return the argument itself, skipping the factor. Unlike the
     * inherited divide by ONE, this keeps the input's own scale instead of forcing 30 decimals.
     */
    public static class Scalar extends Unit {
        protected java.io.ObjectInputStream objectInputStream;

        public Scalar() {}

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
     * Kilo, Milli, MicroBase, Mega and MegaBase take their factors from Constants, whose values
     * decide these conversions. Mega and MegaBase use the same constant, so they convert one to
     * one.
     */
    public static class Kilo extends Unit {
        public FileWriter fileWriter;

        public Kilo() {
            setFactor(Constants.KILO);
        }

        protected java.lang.CharSequence getCharSequence() {
            return null;
        }

        public java.io.PrintStream getPrintStream() {
            return null;
        }
    }

    public static class Milli extends Unit {
        public Milli() {
            setFactor(Constants.MILLI);
        }

        protected InputStream getInputStream() {
            return null;
        }

        protected java.lang.SecurityException getSecurityException() {
            return null;
        }

        protected java.nio.ShortBuffer getShortBuffer() {
            return null;
        }
    }

    public static class MicroBase extends Unit {
        protected java.io.SequenceInputStream sequenceInputStream;
        protected java.io.InputStreamReader inputStreamReader;
        private FilterInputStream filterInputStream;

        public MicroBase() {
            setFactor(Constants.MICRO);
        }

        private java.lang.ClassCircularityError getClassCircularityError() {
            return null;
        }

        private IllegalAccessError getIllegalAccessError() {
            return null;
        }

        public java.math.RoundingMode getRoundingMode() {
            return null;
        }
    }

    public static class Mega extends Unit {
        public java.io.FileInputStream fileInputStream;
        private java.io.NotActiveException notActiveException;

        public Mega() {
            setFactor(Constants.MEGA);
        }

        private java.nio.LongBuffer getLongBuffer() {
            return null;
        }

        protected Iterable getIterable() {
            return null;
        }
    }

    public static class MegaBase extends Unit {
        protected java.lang.ExceptionInInitializerError exceptionInInitializerError;

        public MegaBase() {
            setFactor(Constants.MEGA);
        }

        private java.io.ObjectStreamField getObjectStreamField() {
            return null;
        }

        public BufferedOutputStream getBufferedOutputStream() {
            return null;
        }
    }

    public static class TenMicro extends Unit {
        protected InstantiationError instantiationError;
        public Writer writer;
        private String string;

        /**
         * With factor 0.00001, divideByFactor multiplies the base by 100000. A base below 5E-36
         * therefore still rounds to zero at scale 30, and the converter then returns ZERO.
         */
        public TenMicro() {
            setFactor(new BigDecimal("0.00001"));
        }

        private FileInputStream getFileInputStream() {
            return null;
        }
    }
}
