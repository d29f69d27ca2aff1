/*
 * Holds exact BigDecimal factors, built from decimal strings: the SI prefixes as powers of ten,
 * length factors in meters and time factors in seconds. Some unit constants reuse a prefix object
 * directly. The metric units pass these to setFactor or multiply them together. The instance
 * members carry no data into any constant.
 */
package app.units;

import java.math.BigDecimal;
import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;

/**
 * Constants for measurements: SI prefixes and unit factors.
 */
public class Constants {

    // Prefixes.
    public static final BigDecimal ATTO = new BigDecimal("0.000000000000000001");

    public static final BigDecimal CENTI = new BigDecimal("0.01");
    /**
     * A plain count of seven rather than a power of ten, held as an exact integer.
     */
    public static final BigDecimal WEEK_DAYS = new BigDecimal("7");

    /**
     * Built from a string so the value is exactly one tenth; new BigDecimal(0.1) from a double
     * would carry binary rounding error.
     */
    public static final BigDecimal DECI = new BigDecimal("0.1");
    public static final BigDecimal DECA = new BigDecimal("10");

    public static final BigDecimal EXA = new BigDecimal("1000000000000000000");
    public static final BigDecimal FEMTO = new BigDecimal("0.000000000000001");

    public static final BigDecimal GIGA = new BigDecimal("1000000000");

    public static final BigDecimal HECTO = new BigDecimal("100");

    /**
     * Reused as KILOMETER, so both names refer to the same instance.
     */
    public static final BigDecimal KILO = new BigDecimal("1000");

    public static final BigDecimal MEGA = new BigDecimal("1000000");
    public static final BigDecimal MICRO = new BigDecimal("0.000001");
    public static final BigDecimal MILLI = new BigDecimal("0.001");

    public static final BigDecimal NANO = new BigDecimal("0.000000001");
    public static final BigDecimal PETA = new BigDecimal("1000000000000000");

    public static final BigDecimal PICO = new BigDecimal("0.000000000001");
    public static final BigDecimal TERA = new BigDecimal("1000000000000");

    public static final BigDecimal YOCTO = new BigDecimal("0.000000000000000000000001");
    public static final BigDecimal YOTTA = new BigDecimal("1000000000000000000000000");

    public static final BigDecimal ZEPTO = new BigDecimal("0.000000000000000000001");
    public static final BigDecimal ZETTA = new BigDecimal("1000000000000000000000");

    // Distance
    public static final BigDecimal BASIS_POINT = new BigDecimal("0.0001");

    /**
     * Same object as CENTI, because meters per centimeter equals the prefix value.
     */
    public static final BigDecimal CENTIMETER = CENTI;
    /**
     * Numerically equal to NANO and with the same scale of 9, but a separate instance.
     */
    public static final BigDecimal NANOMETER = new BigDecimal("0.000000001");

    /**
     * Meters per foot; Foot and every foot-based speed unit build their factors from it.
     */
    public static final BigDecimal FOOT = new BigDecimal("0.3048");
    public static final BigDecimal INCH = new BigDecimal("0.0254");
    public static final BigDecimal KILOMETER = KILO;
    /**
     * Worked check: 5280 feet × 0.3048 = 1609.344 meters.
     */
    public static final BigDecimal MILE = new BigDecimal("1609.344");

    public static final BigDecimal MILLIMETER = MILLI;

    // Time

    public static final BigDecimal MINUTE = new BigDecimal("60");
    /**
     * 60 × MINUTE = 3600 seconds.
     */
    public static final BigDecimal HOUR = new BigDecimal("3600");

    private ShortBuffer buffer;

    /**
     * Each of these three methods returns null.
     */
    protected ArrayIndexOutOfBoundsException emptyError(){
        return null;
    }

    public Byte zeroByte(){
        return null;
    }

    private InvalidMarkException lookupError(){
        return null;
    }

}
