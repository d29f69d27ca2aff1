/*
 * Converts BigDecimal quantities through a shared base value, with each nested subclass supplying
 * its own toBase8 and fromBase8 rules. convert passes itself and the target to
 * MetricHelper.convertValue. That method runs from.toBase8 followed by to.fromBase8 even when both
 * are the same instance, and it turns any result numerically equal to zero into BigDecimal.ZERO.
 * Power-of-ten classes shift by 10^exp, while fixed-factor classes multiply going into base and
 * divide coming out of it. Multiplications are exact; every division rounds HALF_UP to 30
 * decimals.
 */
package app.units.metric2;

import app.units.DecimalFormatter;
import app.units.Measure;
import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class MetricConverter extends Measure {

    @Override
    public BigDecimal convert(BigDecimal num, Measure to) {
        // The cast means a target from any other Measure family throws ClassCastException.
        // Example: 1 SquareYard to SquareDecimetre gives 0.83612736 in base, then 0.83612736 /
        // 0.09290304 = 9 at scale 30.
        return MetricHelper.convertValue(num, this, (MetricConverter) to);
    }

    @Override
    public boolean isValid(String candidate) {
        // Validity depends only on DecimalFormatter.isNumeric, the same test UnitConverter uses.
        return DecimalFormatter.isNumeric(candidate);
    }

    /** Scales the base value up/down to bring it into this unit. */
    public abstract BigDecimal fromBase8(BigDecimal v);

    /** Scales the numeric value in this unit up/down to bring it to the base unit. */
    public abstract BigDecimal toBase8(BigDecimal v);

    /**
     * MegaScale, KiloScale and CentiScale multiply when leaving base and divide when entering it.
     * DeciScale, MicroScale, MilliScale and CentiMetre work in the reverse direction.
     */
    public static class MegaScale extends MetricConverter {
        /**
         * With exponent 6, fromBase8 turns 3 into 3000000, and toBase8 turns 3 into 0.000003
         * padded to 30 decimals.
         */
        private final int exp = 6;
        public MegaScale() { }

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.multiply(BigDecimal.TEN.pow(exp));
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.divide(BigDecimal.TEN.pow(exp), 30, RoundingMode.HALF_UP);
        }
    }

    public static class KiloScale extends MetricConverter {
        /**
         * Exponent 4 gives a ten-thousandfold step, so toBase8(25) = 0.0025 at scale 30.
         */
        private final int exp = 4;
        public KiloScale() { }

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.multiply(BigDecimal.TEN.pow(exp));
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.divide(BigDecimal.TEN.pow(exp), 30, RoundingMode.HALF_UP);
        }
    }

    public static class Hectare extends MetricConverter {
        /**
         * Fixed factor of base units per unit: 2 of this unit is 2023.4282112 in base.
         */
        private final BigDecimal factor = new BigDecimal("1011.7141056");

        @Override public BigDecimal fromBase8(BigDecimal v) {
            // The explicit scale is required, because dividing by 1011.7141056 seldom terminates
            // and BigDecimal.divide without a scale would then throw.
            return v.divide(factor, 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(factor);
        }
    }

    public static class CentiScale extends MetricConverter {
        /**
         * Exponent 2; fromBase8(1.5) = 150.0, which keeps the input's scale of one.
         */
        private final int exp = 2;
        public CentiScale() { }

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.multiply(BigDecimal.TEN.pow(exp));
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.divide(BigDecimal.TEN.pow(exp), 30, RoundingMode.HALF_UP);
        }
    }

    public static class Acre extends MetricConverter {
        /**
         * This factor is exactly four times Hectare's, so 1 Acre converts to 4 Hectare.
         */
        private final BigDecimal factor = new BigDecimal("4046.8564224");

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(factor, 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(factor);
        }
    }

    public static class DeciScale extends MetricConverter {
        /**
         * Exponent 4 with the direction reversed: toBase8(3) = 30000, and fromBase8(30000) gives 3
         * at scale 30.
         */
        private final int exp = 4;
        public DeciScale() { }

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(BigDecimal.TEN.pow(exp), 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(BigDecimal.TEN.pow(exp));
        }
    }

    public static class AcreFraction extends MetricConverter {
        /**
         * This factor is one tenth of Acre's, so 1 Acre converts to 10 of this unit.
         */
        private final BigDecimal factor = new BigDecimal("404.68564224");

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(factor, 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(factor);
        }
    }

    public static class Identity2 extends MetricConverter {
        /**
         * Both directions return the argument itself, so only the zero normalisation in
         * MetricHelper can change a value passing through.
         */
        public Identity2() { }

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v;
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v;
        }
    }

    public static class Perch extends MetricConverter {
        /**
         * Evaluated when each instance is built. 0.00064516 / 4 = 0.00016129 terminates, so the
         * scale-free divide succeeds; a divisor giving a non-terminating quotient would throw
         * ArithmeticException here. new BigDecimal(Math.PI) takes the double's exact binary
         * expansion, so the factor carries dozens of digits.
         */
        private final BigDecimal factor = (new BigDecimal("0.00064516").divide(new BigDecimal(4)))
                .multiply(new BigDecimal(Math.PI));

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(factor, 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(factor);
        }
    }

    public static class SquareFoot extends MetricConverter {
        /**
         * Factor 9.290304; 10 of this unit is 92.90304 in base.
         */
        private final BigDecimal factor = new BigDecimal("9.290304");

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(factor, 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(factor);
        }
    }

    public static class MicroScale extends MetricConverter {
        /**
         * Exponent 6, dividing out of base. For example, 5 MicroScale to MilliScale is 5000000 in
         * base, then 5000 at scale 30.
         */
        private final int exp = 6;
        public MicroScale() { }

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(BigDecimal.TEN.pow(exp), 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(BigDecimal.TEN.pow(exp));
        }
    }
    public static class SquareMile extends MetricConverter {
        /**
         * Largest fixed factor here. A base value of 10^-24 divided by it is about 3.9 × 10^-31,
         * which rounds to zero at scale 30 and comes back as BigDecimal.ZERO.
         */
        private final BigDecimal factor = new BigDecimal("2589988.110336");

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(factor, 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(factor);
        }
    }

    public static class MilliScale extends MetricConverter {
        /**
         * Exponent 3: divides by 1000 out of base and multiplies by 1000 into it.
         */
        private final int exp = 3;
        public MilliScale() { }

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(BigDecimal.TEN.pow(exp), 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(BigDecimal.TEN.pow(exp));
        }
    }

    public static class CentiMetre extends MetricConverter {
        /**
         * Same exponent as CentiScale but opposite direction: fromBase8 divides by 100, and
         * toBase8 multiplies by 100.
         */
        private final int exp = 2;
        public CentiMetre() { }

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(BigDecimal.TEN.pow(exp), 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(BigDecimal.TEN.pow(exp));
        }
    }

    public static class SquareCentimetre extends MetricConverter {
        /**
         * Multiplication keeps exact digits: toBase8(10000) = 6.45160000.
         */
        private final BigDecimal factor = new BigDecimal("0.00064516"); // 0.0254²

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(factor, 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(factor);
        }
    }

    public static class SquareInch extends MetricConverter {
        /**
         * Dividing by this factor scales base values up by about 1.55 × 10^9.
         */
        private final BigDecimal factor = new BigDecimal("0.00000000064516");

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(factor, 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(factor);
        }
    }

    public static class SquareDecimetre extends MetricConverter {
        /**
         * fromBase8(0.09290304) returns 1 padded to 30 decimals.
         */
        private final BigDecimal factor = new BigDecimal("0.09290304"); // 0.30480²

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(factor, 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(factor);
        }
    }

    public static class SquareYard extends MetricConverter {
        /**
         * 30.25 of this unit equal one SquareRod, because 25.29285264 / 0.83612736 = 30.25.
         */
        private final BigDecimal factor = new BigDecimal("0.83612736"); // 0.9144²

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(factor, 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(factor);
        }
    }

    public static class SquareRod extends MetricConverter {
        /**
         * toBase8(2) gives exactly 50.58570528.
         */
        private final BigDecimal factor = new BigDecimal("25.29285264"); // (5.5 × 0.9144)²

        @Override public BigDecimal fromBase8(BigDecimal v) {
            return v.divide(factor, 30, RoundingMode.HALF_UP);
        }
        @Override public BigDecimal toBase8(BigDecimal v) {
            return v.multiply(factor);
        }
    }
}
