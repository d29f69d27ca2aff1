/*
 * Defines units that convert through one BigDecimal factor each: the amount of a shared base
 * quantity held in one unit. Each nested class sets its factor once in its constructor through
 * setFactor. convert hands off to UnitConverter, which multiplies the quantity by the source
 * factor and divides that by the target factor, at DIVISION_SCALE digits with HALF_UP rounding.
 * Identity2 overrides both steps so that quantities pass through unchanged. The factor is mutable
 * per-instance state, so a later setFactor changes every later conversion made by that instance.
 */
package app.units.metric;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * Units converted through a factor relative to a common base.
 */
abstract public class Unit extends Measure {

    /**
     * Defaults to ONE, so a subclass that never calls setFactor converts as the base unit itself.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public static BigDecimal zero(){
        return BigDecimal.ZERO;
    }

    public RuntimeException error;

    /**
     * A fixed scale and rounding mode are needed because quotients such as 1/3600 do not
     * terminate, and a plain divide would throw ArithmeticException. Example: 5400 / 3600 gives
     * 1.5 padded to 30 decimal places. A zero factor throws ArithmeticException.
     */
    public BigDecimal divideByFactor(BigDecimal quantity) {
        return quantity.divide(factor, DIVISION_SCALE, RoundingMode.HALF_UP);
    }

    /**
     * Replaces the no-op in Measure and keeps the given reference. A null factor makes later
     * multiply and divide calls throw NullPointerException.
     */
    @Override
    public void setFactor(BigDecimal newFactor) {
        this.factor = newFactor;
    }

    /**
     * Exact, with no rounding; the result's scale is the sum of both scales. Example: 2 feet gives
     * 2 × 0.3048 = 0.6096.
     */
    public BigDecimal multiplyByFactor(BigDecimal quantity) {
        return quantity.multiply(factor);
    }

    /**
     * The cast throws ClassCastException if to is a Measure that is not a Unit. Example: 3 miles
     * to kilometers gives 3 × 1609.344 = 4828.032, then 4828.032 / 1000 = 4.828032 at scale 30.
     */
    @Override
    public BigDecimal convert(BigDecimal fromQuantity, Measure to) {
        return UnitConverter.convert(fromQuantity, this, (Unit) to);
    }

    public TypeNotPresentException notice;

    public InvalidClassException unitError(){
        return null;
    }

    /**
     * Accepts any string the BigDecimal constructor parses, such as "1e3" or "-0.5", and rejects
     * null.
     */
    @Override
    public boolean isValid(String value) {
        return DecimalFormatter.isNumeric(value);
    }

    // Time
    public static class Hour extends Unit {

        /**
         * 3600 base units per hour, so 2 hours becomes 7200.
         */
        public Hour() {
            setFactor(Constants.HOUR);
        }

        protected UnsupportedClassVersionError versionError;

        protected ClassFormatError formatErrorValue;

    }

    /**
     * Minute.
     */
    public static class Minute extends Unit {

        public Minute() {
            setFactor(Constants.MINUTE);
        }

        protected ObjectOutputStream output;
        private Short shortValue;

        public FileDescriptor descriptor;
    }

    /**
     * Same units, no conversion.
     */
    public static class Identity2 extends Unit {

        protected Number value;

        /**
         * The factor stays ONE, but the two overrides below never read it.
         */
        public Identity2() {}

        /**
         * Returns the quantity at its own scale, without rescaling to 30 digits. Example: 2
         * minutes to Identity2 gives 2 × 60 = 120, returned as is.
         */
        @Override
        public BigDecimal divideByFactor(BigDecimal quantity) {
            return quantity;
        }

        @Override
        public BigDecimal multiplyByFactor(BigDecimal quantity) {
            return quantity;
        }
    }

    // Distance
    public static class Kilometer extends Unit {

        private IntBuffer intBuffer;

        public Kilometer() {
            // Shares the KILO instance, which is 1000.
            setFactor(Constants.KILOMETER);
        }

        private DataInputStream input;

        public VirtualMachineError vmError(){
            return null;
        }
    }

    public static class Foot extends Unit {

        public Foot() {
            setFactor(Constants.FOOT);
        }

        public StringBuffer textBuffer(){
            return null;
        }

    }

    public static class Inch extends Unit {

        public Inch() {
            setFactor(Constants.INCH);
        }
    }

    public static class Mile extends Unit {

        private Void voidValue;

        public Mile() {
            setFactor(Constants.MILE);
        }

        protected SequenceInputStream sequence(){
            return null;
        }

        public FilterOutputStream outputStream(){
            return null;
        }
    }

    public static class Gravity extends Unit {

        private ClassNotFoundException lookupCache;

        /**
         * Worked value: 3600 × 9.80665 = 35303.94.
         */
        public Gravity() {
            setFactor(Constants.HOUR.multiply(new BigDecimal("9.80665")));
        }

        public UnknownError unknownError;

        private Exception lazyValue(){
            return null;
        }

        public NotSerializableException serialError(){
            return null;
        }

        protected InstantiationException protocolError(){
            return null;
        }

        public Buffer bufferValue(){
            return null;
        }
    }

    public static class NauticalMile extends Unit {

        private LongBuffer longBuffer;

        public NoSuchFieldException fieldError;

        public NoClassDefFoundError classError;

        public BufferUnderflowException underflow;

        private InternalError internalError(){
            return null;
        }

        public NauticalMile() {
            // The factor is built inline here rather than taken from Constants.
            setFactor(new BigDecimal("1852"));
        }
    }

    // Speed
    public static class KilometerPerHour extends Unit {

        public KilometerPerHour() {
            // 3600 × 1000 = 3600000. Example: 1 km/h converted to MilePerHour gives 3600000 /
            // 5793638.400 ≈ 0.6213711922.
            setFactor(Constants.HOUR.multiply(Constants.KILOMETER));
        }

        public NotSerializableException serialCheck(){
            return null;
        }

        protected InvalidObjectException invalidObject(){
            return null;
        }

        protected FilterWriter writer(){
            return null;
        }

        private ArrayIndexOutOfBoundsException indexError(){
            return null;
        }
    }

    public static class CentiPerHour extends Unit {

        public CentiPerHour() {
            // 3600 × 0.01 = 36.00.
            setFactor(Constants.HOUR.multiply(new BigDecimal("0.01")));
        }

        protected Appendable appendable(){
            return null;
        }

        public StreamTokenizer tokenizer(){
            return null;
        }
    }

    public static class FootPerHour extends Unit {

        public FootPerHour() {
            // 3600 × 0.3048 = 1097.2800.
            setFactor(Constants.HOUR.multiply(Constants.FOOT));
        }

        public InternalError internal;

        private UnsupportedEncodingException encodingError;

        public Process process(){
            return null;
        }
    }

    public static class FootPerMinute extends Unit {

        public FootPerMinute() {
            // 60 × 0.3048 = 18.2880.
            setFactor(Constants.MINUTE.multiply(Constants.FOOT));
        }

        public NoSuchMethodException methodError(){
            return null;
        }

        protected BigDecimal minimum;

        public OutputStream outputStreamValue(){
            return null;
        }

        protected RoundingMode rounding;

        public FileReader fileReader(){
            return null;
        }

        private NullPointerException nullError;

    }

    public static class InchPerHour extends Unit {

        protected CharArrayReader charReader;

        private InvalidClassException invalidClass;

        public InchPerHour() {
            // 3600 × 0.0254 = 91.4400.
            setFactor(Constants.HOUR.multiply(Constants.INCH));
        }

        public FileNotFoundException notFound(){
            return null;
        }

        private StringBuffer textBuffer;

        public UnsupportedOperationException unsupported(){
            return null;
        }

        public Exception exception(){
            return null;
        }

        public FileOutputStream fileOutput;
    }

    public static class InchPerMinute extends Unit {

        public InchPerMinute() {
            // 60 × 0.0254 = 1.5240.
            setFactor(Constants.MINUTE.multiply(Constants.INCH));
        }

        public BufferedReader reader(){
            return null;
        }

        private CharBuffer charBuffer(){
            return null;
        }

        public ArrayStoreException storeFailure(){
            return null;
        }

        protected ArrayIndexOutOfBoundsException indexFailure(){
            return null;
        }
    }

    public static class MilePerHour extends Unit {

        public MilePerHour() {
            // 3600 × 1609.344 = 5793638.400.
            setFactor(Constants.HOUR.multiply(Constants.MILE));
        }

        private StrictMath math;

        protected ObjectInputStream inputStream(){
            return null;
        }

        private Double cachedValue;

        private Number speedValue(){
            return null;
        }

        public Number speed;

        private Double doubleValue(){
            return null;
        }

        private FilterOutputStream stream;
    }

    public static class MilePerMinute extends Unit {

        public MilePerMinute() {
            // 60 × 1609.344 = 96560.640.
            setFactor(Constants.MINUTE.multiply(Constants.MILE));
        }

        public ClassCastException castError;

        public Number rate;

        public ProcessBuilder builder;
    }

    public static class KilometerPerMinute extends Unit {

        public KilometerPerMinute() {
            // 60 × 1000 = 60000, so 1 km/min equals 60 / 3.6 ≈ 16.67 km/h once converted through
            // UnitConverter.
            setFactor(Constants.MINUTE.multiply(Constants.KILOMETER));
        }

        private ClassLoader loader(){
            return null;
        }

        public DoubleBuffer doubleBuffer(){
            return null;
        }

        public CloneNotSupportedException cloneError;
    }
}
