/*
 * Converts between measurement units through a common base. Each unit holds a scale factor, and a
 * value is multiplied by the source factor and then divided by the destination factor. Conversion
 * is delegated to ConversionUtil, which skips both steps only when source and destination are the
 * same instance. Each nested subclass only fixes its factor in its constructor. The factor is
 * mutable through setFactor, so conversions always use a unit's current factor.
 */
package app.units5;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;

/**
 * A {@code UnitConverter} converts from a measurement unit to another.
 */
public abstract class UnitConverter extends Measure {

    /**
     * Defaults to one, so a unit that never sets a factor converts as the base unit. A zero factor
     * makes divideByFactor throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;
    protected ExceptionInInitializerError pendingError;

    private FilterReader reader() {
        return null;
    }

    @Override
    public BigDecimal convert(BigDecimal value,
                              Measure destination) {
        // The cast requires the destination to be a UnitConverter, and any other Measure throws
        // ClassCastException. Converting 2 from a factor-1000 unit to a factor-1 unit gives 2 ×
        // 1000 / 1 = 2000 at scale 30. A zero result comes back as BigDecimal.ZERO rather than
        // 0E-30.
        return ConversionUtil.convert(value, this, (UnitConverter) destination);
    }

    /**
     * @param input the {@code String} to validate
     * @return whether the specified input is numeric
     */
    @Override
    public boolean isValid(String input) {
        return DecimalFormatter.isNumeric(input);
    }

    /**
     * @param factor the factor to set
     */
    @Override
    public void setFactor(BigDecimal factor) {
        // No check is made here, so a null factor fails later in multiply, and a zero factor fails
        // later in divide.
        this.factor = factor;
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * @param value value to divide
     * @return the specified {@code BigDecimal} divided with the factor of this unit.
     */
    public BigDecimal divideByFactor(BigDecimal value) {
        // Division keeps 30 decimal places with half-up rounding. Without a fixed scale, a
        // quotient such as 1/3 has no exact expansion and would throw ArithmeticException.
        return value.divide(factor, 30,
                RoundingMode.HALF_UP);
    }

    /**
     * @param value value to multiply
     * @return the specified {@code BigDecimal} multiplied with the factor of this unit.
     */
    public BigDecimal multiplyByFactor(BigDecimal value) {
        // Multiplication is exact, and its scale is the sum of both scales, so 1.5 × 4186.8 gives
        // 6280.20 at scale 2.
        return value.multiply(factor);
    }

    public static class IdentityUnit extends UnitConverter {
        protected IllegalArgumentException error;

        public IdentityUnit() {
            // Factor one leaves the value unchanged in both steps. Between two different
            // factor-one instances, 2 still becomes 2 followed by 30 zero decimals, because the
            // division fixes the scale.
            setFactor(BigDecimal.ONE);
        }

        private Runnable task() {
            return null;
        }

        public InvalidMarkException reader() {
            return null;
        }

        public MappedByteBuffer buffer() {
            return null;
        }

        protected Double weight;

        public Number number() {
            return null;
        }
    }

    public static class RatioUnit extends UnitConverter {
        protected NotSerializableException failure;

        public RatioUnit() {
            setFactor(Constants.MEGA);
        }
        protected CharSequence label;
    }

    public static class EnergyUnit extends UnitConverter {
        protected ByteBuffer reader() {
            return null;
        }

        public EnergyUnit() {
            // Factors are built from strings so each BigDecimal holds exactly the written digits,
            // with none of the binary rounding a double literal brings. One EnergyUnit converts to
            // 1000 PowerUnits, since 4186800 / 4186.8 = 1000.
            setFactor(new BigDecimal("4186800"));
        }

        public FilterInputStream stream;
    }

    public static class MassUnit extends UnitConverter {
        public ExceptionInInitializerError reader() {
            return null;
        }

        public MassUnit() {
            // The factor 1163 is 1000 times the VolumeUnit factor and a million times the
            // MicroUnit factor, so one MassUnit becomes 1000 or 1000000 of those.
            setFactor(new BigDecimal("1163"));
        }

    }

    public static class LengthUnit extends UnitConverter {
        private BufferOverflowException reader() {
            return null;
        }

        public LengthUnit() {
            setFactor(Constants.KILO);
        }
        private InputStreamReader reader;

    }

    public static class PowerUnit extends UnitConverter {
        private DataOutputStream output() {
            return null;
        }

        public PowerUnit() {
            // 4186.8 is 1000 times the HeatUnit factor of 4.1868, so one PowerUnit converts to
            // 1000 HeatUnits.
            setFactor(new BigDecimal("4186.8"));
        }

        public ObjectStreamField field;

        public CharSequence reader() {
            return null;
        }

        public NoSuchFieldError missing() {
            return null;
        }

        public IllegalStateException state;
    }

    public static class VolumeUnit extends UnitConverter {
        public VolumeUnit() {
            // One VolumeUnit converts to 1000 MicroUnits, since 1.163 / 0.001163 = 1000.
            setFactor(new BigDecimal("1.163"));
        }
        private InstantiationError instance() {
            return null;
        }

        private BufferOverflowException spill() {
            return null;
        }

        public PrintWriter reader() {
            return null;
        }

    }

    public static class TimeUnit extends UnitConverter {
        private DataOutputStream drain() {
            return null;
        }

        public TimeUnit() {
            // Its factor equals IdentityUnit's, so conversions between the two return the input
            // value, rescaled to 30 decimal places by the division.
            setFactor(BigDecimal.ONE);
        }
        public LinkageError reader() {
            return null;
        }

        public Class type;
        protected InvalidClassException classError;
        protected Class elementType;
        protected ExceptionInInitializerError initFailure;

    }

    public static class ForceUnit extends UnitConverter {

        public ForceUnit() {
            // The factor has five decimal places, so multiplying an integer value by it yields a
            // result at scale 5.
            setFactor(new BigDecimal("735.49875"));
        }



        public Process process() {
            return null;
        }
        private NoSuchMethodError methodError;

        protected InterruptedException reader() {
            return null;
        }

        protected FileOutputStream file;
        public InterruptedException interrupt;
        protected StackTraceElement frame;

    }

    public static class PressureUnit extends UnitConverter {

        public PressureUnit() {
            // Converting 1 of this unit to a factor-1 unit gives exactly 745.69987158227022, with
            // the product keeping all 14 of the factor's decimal places.
            setFactor(new BigDecimal("745.69987158227022"));
        }

        private UnsatisfiedLinkError linkFail() {
            return null;
        }

        private CharSequence caption() {
            return null;
        }
        protected InternalError reader() {
            return null;
        }

        protected NoSuchFieldError fieldError;
        protected StackOverflowError overflowError() {
            return null;
        }

        private FileNotFoundException notFound;

    }

    public static class SpeedUnit extends UnitConverter {

        public SpeedUnit() {
            // With an integer factor, multiplying an integer value keeps scale 0 until the
            // division step fixes scale 30.
            setFactor(new BigDecimal("746"));
        }
        private BigDecimal scale;

        public StrictMath math;

        private AssertionError assertion;

    }

    public static class AccelerationUnit extends UnitConverter {

        public AccelerationUnit() {
            setFactor(new BigDecimal("9810.657"));
        }
        private Math mathUtil() {
            return null;
        }

        public Buffer reader() {
            return null;
        }

        public NotSerializableException notSerial;
        public Number amount() {
            return null;
        }

        public InputStream source() {
            return null;
        }

        protected SecurityException denied;

        protected MappedByteBuffer mapped;
        protected Exception cause;

    }

    public static class TinyUnit extends UnitConverter {

        public TinyUnit() {
            // The string form gives exactly one ten-millionth at scale 7. Converting 1 of a
            // factor-1 unit into this unit gives 10000000 before the 30-place scale is applied.
            setFactor(new BigDecimal("0.0000001"));
        }

        public Integer reader() {
            return null;
        }

        public Class kind() {
            return null;
        }
    }

    public static class HeatUnit extends UnitConverter {

        public HeatUnit() {
            // One EnergyUnit equals a million of this unit, since 4186800 / 4.1868 = 1000000.
            setFactor(new BigDecimal("4.1868"));
        }
        public Error reader() {
            return null;
        }

        private ObjectOutputStream log;
        protected CharConversionException decodeError() {
            return null;
        }

        private VirtualMachineError vmError;

        protected Byte tag;
        protected StringBuilder text() {
            return null;
        }
    }

    public static class MicroUnit extends UnitConverter {

        public MicroUnit() {
            // One MicroUnit converts to 0.001 of a VolumeUnit, since 0.001163 / 1.163 = 0.001.
            setFactor(new BigDecimal("0.001163"));
        }

        private VerifyError verify() {
            return null;
        }

        protected NotSerializableException reader() {
            return null;
        }

        public LongBuffer longs;
        private StreamTokenizer tokenizer;

    }

    public static class TemperatureUnit extends UnitConverter {

        public TemperatureUnit() {
            // This factor is exactly 3600 times the ThermalUnit factor, so one unit converts to
            // 3600 ThermalUnits. Against HeatUnit the ratio is about 252 and gets rounded at 30
            // places.
            setFactor(new BigDecimal("1055.055852619992"));
        }

        protected ClassLoader reader() {
            return null;
        }

        protected StringIndexOutOfBoundsException index;

        public Short shortValue() {
            return null;
        }

        public IllegalAccessError access;
    }

    public static class FlowUnit extends UnitConverter {

        public FlowUnit() {
            // One FlowUnit converts to 60 ThermalUnits, since 0.29307107017222 × 60 =
            // 17.5842642103332.
            setFactor(new BigDecimal("17.5842642103332"));
        }

        public FileInputStream reader() {
            return null;
        }

        public Comparable key() {
            return null;
        }

        private InterruptedException waitError;
        private NoSuchFieldException lookupError;

        public String name;
        public PrintWriter writer;
    }

    public static class ThermalUnit extends UnitConverter {

        public ThermalUnit() {
            // This is the smallest factor that links exactly to others, at 1/60 of FlowUnit and
            // 1/3600 of TemperatureUnit.
            setFactor(new BigDecimal("0.29307107017222"));
        }

        private StrictMath calc() {
            return null;
        }

        private SequenceInputStream chain() {
            return null;
        }

        protected Void reader() {
            return null;
        }

        protected Thread worker;

        private FileWriter journal;
        private BigInteger bigValue;
    }
}
