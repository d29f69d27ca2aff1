/*
 * Defines scales that convert BigDecimal values through a shared base: fromBase18 multiplies by
 * the scale's factor and toBase18 divides by it to 30 decimal places, rounding HALF_UP. convert
 * hands both scales to UnitHelper.convert, which runs the source's fromBase18 and then the
 * target's toBase18 unless both are the same object, and turns any zero result into
 * BigDecimal.ZERO. The factor constants are instance fields of UnitScale. Most nested subclasses
 * multiply one of them by 24, 1440 or 86400, the others use a single constant as is, and Identity
 * leaves values unchanged.
 */
package convert.units;

import app.units.DecimalFormatter;
import app.units.Measure;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Conversion-related factors.
 *
 * @see Measure
 */

public abstract class
    UnitScale
    extends  Measure {

    /**
     * Instance fields, not static, so each object builds its own copies; subclass factor
     * initializers can read them because superclass field initializers run before a subclass's
     * own.
     */
    final BigDecimal hoursPerDay = new BigDecimal("24");
    final BigDecimal microFactor = new BigDecimal( "0.000001" ) ;
    /**
     * String constructors keep these decimals exact; a double literal would carry binary rounding
     * error into every factor built from them.
     */
    final BigDecimal cubicFootFactor = new BigDecimal("0.028316846592");
    final BigDecimal ukGallonFactor = new BigDecimal("0.00454609");
    final BigDecimal usGallonFactor = new BigDecimal("0.003785411784");
    final BigDecimal cubicInchFactor = new BigDecimal("0.000016387064");
    final BigDecimal gigaFactor = new BigDecimal( "1000000000" ) ;
    final BigDecimal milliFactor = new BigDecimal( "0.001" ) ;
    /**
     * Used exactly as written; its nine decimal places carry into every product built from it.
     */
    final BigDecimal yearFactor = new BigDecimal( "4168181825.440579584" ) ;
    final BigDecimal minutesPerDay = new BigDecimal("1440");
    final BigDecimal secondsPerDay = new BigDecimal("86400");

	/**
	 * Returns the same BigDecimal.ZERO instance that UnitHelper.convert returns for any zero
	 * result.
	 */
	public static BigDecimal
	zero() {
		return BigDecimal.ZERO ;
	}

	@Override
	public BigDecimal
	convert( final BigDecimal value, final Measure to ) {

        // The cast throws ClassCastException when the target is another kind of Measure. Only the
        // same object skips the arithmetic: two distinct HourDay instances turn 2 into 48 and back
        // into 2 at scale 30. Converting 2 from HourDay to MinuteDay gives 48, then 48/1440 =
        // 0.033333333333333333333333333333. A zero input comes out as 0E-30 before being
        // normalized.
        return UnitHelper.convert( value, this, (UnitScale)to );
	}

	@Override
	public boolean
	isValid( final String s1 ) {

        // convert does no validation of its own; input strings are checked only here, through
        // DecimalFormatter.isNumeric.
        return DecimalFormatter.isNumeric( s1 );
	}

	/**
	 * Maps a base value into this scale; UnitHelper.convert calls it second, on the target.
	 */
	public abstract BigDecimal toBase18( final BigDecimal value ) ;
	/**
	 * Maps a value in this scale to the base; called first, on the source, so it must undo
	 * toBase18 up to rounding or round trips drift.
	 */
	public abstract BigDecimal fromBase18( final BigDecimal value ) ;

    public static class
        YearSecond
    extends UnitScale {
        /**
         * yearFactor times 86400, keeping yearFactor's nine decimal places because BigDecimal
         * multiply adds the operands' scales.
         */
        private final BigDecimal factor = yearFactor.multiply( secondsPerDay );

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            // The fixed 30-place scale means this division never throws for a non-terminating
            // quotient; digits past the 30th are rounded HALF_UP.
            return value.divide( factor, 30, RoundingMode.HALF_UP );
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            // Exact, since multiply never rounds: a value of scale 2 comes back with scale 11.
            return value.multiply( factor );
        }
	}
    public static class
        YearMinute
    extends UnitScale {
        /**
         * yearFactor times 1440, still scale 9.
         */
        private final BigDecimal factor = yearFactor.multiply( minutesPerDay );

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP );
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            return value.multiply( factor );
        }
	}

    public static class
        YearHour
    extends UnitScale {
        /**
         * yearFactor times 24; the three Year products differ only by the 24, 1440 or 86400
         * multiplier.
         */
        private final BigDecimal factor = yearFactor.multiply( hoursPerDay );

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP );
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            return value.multiply( factor );
        }
	}

    /**
     * Uses yearFactor directly, with no factor field of its own.
     */
    public static class
        Year
    extends UnitScale {

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( yearFactor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            return value.multiply( yearFactor ) ;
        }
	}

    public static class
        SecondDay
    extends UnitScale {

        /**
         * 86400 at scale 0: fromBase18(1) gives 86400, and toBase18(43200) gives 0.5 padded to 30
         * decimals.
         */
        private final BigDecimal factor = secondsPerDay;

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        MinuteDay
    extends UnitScale {
        /**
         * 1440: toBase18(720) gives 0.5, and toBase18(1) gives 0.000694444444444444444444444444
         * after HALF_UP rounding at 30 places.
         */
        private final BigDecimal factor = minutesPerDay ;

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        HourDay
    extends UnitScale {
        /**
         * 24: toBase18(1) rounds to 0.041666666666666666666666666667, so a later fromBase18 yields
         * 1.000000000000000000000000000008, not exactly 1.
         */
        private final BigDecimal factor = hoursPerDay ;

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final  BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    /**
     * Both directions return the argument unchanged, so converting from Identity is just the
     * target's toBase18, and converting to it is just the source's fromBase18.
     */
    public static class
        Identity
    extends UnitScale {

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value ;
        }
    }

    public static class
        MilliSecond
    extends UnitScale {
        /**
         * 0.001 × 86400 = 86.400 (scale 3); fromBase18(2) gives 172.800.
         */
        private final BigDecimal factor = milliFactor.multiply( secondsPerDay );

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        MilliMinute
    extends UnitScale {
        /**
         * 0.001 × 1440 = 1.440.
         */
        private final BigDecimal factor = milliFactor.multiply( minutesPerDay );

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        MilliHour
    extends UnitScale {
        /**
         * 0.001 × 24 = 0.024; toBase18(0.024) gives 1 at scale 30.
         */
        private final BigDecimal factor = milliFactor.multiply( hoursPerDay );

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    /**
     * Scales by 0.001 alone: toBase18(5) gives 5000 at scale 30, and fromBase18(5) gives 0.005.
     */
    public static class
        Milli
    extends UnitScale {

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( milliFactor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            return value.multiply( milliFactor ) ;
        }
	}

    public static class
        GigaSecond
    extends UnitScale {
        /**
         * 10^9 × 86400 = 86400000000000; toBase18(1) is about 1.157e-14, which 30 decimals still
         * hold to about 17 significant digits.
         */
        private final BigDecimal factor = gigaFactor.multiply( secondsPerDay );

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        GigaMinute
    extends UnitScale {
        /**
         * 10^9 × 1440 = 1440000000000.
         */
        private final BigDecimal factor = gigaFactor.multiply( minutesPerDay );

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        GigaHour
    extends UnitScale {
        /**
         * 10^9 × 24 = 24000000000.
         */
        private final BigDecimal factor = gigaFactor.multiply( hoursPerDay );

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    /**
     * Scales by 10^9 alone; toBase18(1) gives 0.000000001 padded to 30 decimals.
     */
    public static class
        Giga
    extends UnitScale {

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( gigaFactor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( BigDecimal value ) {
            return value.multiply( gigaFactor ) ;
        }
	}

    public static class
        CubicInchSecond
    extends UnitScale {

        /**
         * 0.000016387064 × 86400 = 1.415842329600, keeping the constant's scale of 12.
         */
        private final BigDecimal factor = cubicInchFactor.multiply(secondsPerDay);

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18(BigDecimal value) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        CubicInchMinute
    extends UnitScale {

        /**
         * 0.000016387064 × 1440 = 0.023597372160.
         */
        private final BigDecimal factor = cubicInchFactor.multiply(minutesPerDay);

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18(BigDecimal value) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        CubicInchHour
    extends UnitScale {

        /**
         * 0.000016387064 × 24 = 0.000393289536.
         */
        private final BigDecimal factor = cubicInchFactor.multiply(hoursPerDay);

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18(BigDecimal value) {
            return value.multiply( factor ) ;
        }
	}

    /**
     * Uses 0.000016387064 directly; fromBase18(1000000) gives 16.387064000000.
     */
    public static class
        CubicInch
    extends UnitScale {

        @Override
        public BigDecimal
        toBase18( BigDecimal value ) {
            return value.divide( cubicInchFactor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18(BigDecimal value) {
            return value.multiply( cubicInchFactor ) ;
        }
	}

    public static class
        UkGallonSecond
    extends UnitScale {

        /**
         * 0.00454609 × 86400 = 392.78217600 (scale 8).
         */
        private final BigDecimal factor = ukGallonFactor.multiply(secondsPerDay);

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        UkGallonMinute
    extends UnitScale {

        /**
         * 0.00454609 × 1440 = 6.54636960.
         */
        private final BigDecimal factor = ukGallonFactor.multiply(minutesPerDay);

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        UkGallonHour
    extends UnitScale {

        /**
         * 0.00454609 × 24 = 0.10910616.
         */
        private final BigDecimal factor = ukGallonFactor.multiply(hoursPerDay);

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    /**
     * Uses 0.00454609 itself; toBase18(0.00454609) gives 1 at scale 30.
     */
    public static class
        UkGallon
    extends UnitScale {

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( ukGallonFactor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value.multiply( ukGallonFactor ) ;
        }
	}

    public static class
        UsGallonSecond
    extends UnitScale {

        /**
         * 0.003785411784 × 86400 = 327.059578137600.
         */
        private final BigDecimal factor = usGallonFactor.multiply( secondsPerDay );

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        UsGallonMinute
    extends UnitScale {

        /**
         * 0.003785411784 × 1440 = 5.450992968960.
         */
        private final BigDecimal factor = usGallonFactor.multiply( minutesPerDay );

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        UsGallonHour
    extends UnitScale {

        /**
         * 0.003785411784 × 24 = 0.090849882816.
         */
        private final BigDecimal factor = usGallonFactor.multiply( hoursPerDay );

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    /**
     * Uses 0.003785411784 directly, with no combined factor.
     */
    public static class
        UsGallon
    extends UnitScale {

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( usGallonFactor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value.multiply( usGallonFactor ) ;
        }
	}

    public static class
        CubicFootHour
    extends UnitScale {

        /**
         * 0.028316846592 × 24 = 0.679604318208.
         */
        private final BigDecimal factor = cubicFootFactor.multiply( hoursPerDay );

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        CubicFootMinute
    extends UnitScale {

        /**
         * 0.028316846592 × 1440 = 40.776259092480.
         */
        private final BigDecimal factor = cubicFootFactor.multiply( minutesPerDay );

        @Override

        public BigDecimal
        toBase18 ( final BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        CubicFootSecond
    extends UnitScale {

        /**
         * 0.028316846592 × 86400 = 2446.575545548800.
         */
        private final BigDecimal factor = cubicFootFactor.multiply( secondsPerDay );

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    /**
     * Uses 0.028316846592 directly, with no combined factor.
     */
    public static class
        CubicFoot
    extends UnitScale {

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( cubicFootFactor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value.multiply( cubicFootFactor ) ;
        }
	}

    public static class
        MicroSecond
    extends UnitScale {

        /**
         * 0.000001 × 86400 = 0.086400 (scale 6).
         */
        private final BigDecimal factor = microFactor.multiply( secondsPerDay );

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return value.multiply( factor ) ;
        }
	}

    public static class
        MicroMinute
    extends UnitScale {

        /**
         * 0.000001 × 1440 = 0.001440.
         */
        private final BigDecimal factor = microFactor.multiply( minutesPerDay );

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {
            return  value.multiply( factor ) ;
        }
	}

    public static class
        MicroHour
    extends UnitScale {

        /**
         * 0.000001 × 24 = 0.000024; toBase18(1) gives 41666.666…667, with the 30th decimal rounded
         * up.
         */
        private final BigDecimal factor = microFactor.multiply( hoursPerDay );

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( factor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {

            return value.multiply( factor ) ;
        }
	}

    /**
     * Scales by 0.000001 alone; fromBase18(3) gives 0.000003.
     */
    public static class
        Micro
    extends UnitScale {

        @Override
        public BigDecimal
        toBase18( final BigDecimal value ) {
            return value.divide( microFactor, 30, RoundingMode.HALF_UP ) ;
        }

        @Override
        public BigDecimal
        fromBase18( final BigDecimal value ) {

            return value.multiply( microFactor ) ;
        }
	}
}
