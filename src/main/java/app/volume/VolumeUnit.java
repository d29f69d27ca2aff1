/*
 * Defines volume units as subclasses that each convert to and from cubic metres, so any pair of
 * units converts through that common base. Each unit other than CubicMetre holds one factor, the
 * cubic metres in one of its units. Its toBase4 multiplies by that factor exactly, and its
 * fromBase4 divides by it, rounding HALF_UP to 30 decimal places. Measure's convert is routed to
 * VolumeConverter, which chains the source's toBase4 into the target's fromBase4. Text validation
 * is handed to DecimalFormatter.
 */
package app.volume;

import app.units.DecimalFormatter;
import app.units.Measure;
import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class VolumeUnit extends Measure {

    // Converts a value in cubic metres into this unit.
    public abstract BigDecimal fromBase4(BigDecimal value);
    
    // Converts a value in this unit into cubic metres.
    public abstract BigDecimal toBase4(BigDecimal value);
    
    @Override
    public BigDecimal convert(BigDecimal decimal, Measure other) {
        // The cast throws ClassCastException when other is not a VolumeUnit, so mixing measure
        // kinds fails here. A null other passes the cast and then fails with NullPointerException
        // when VolumeConverter calls fromBase4 on it.
        return VolumeConverter.convert(decimal, this, (VolumeUnit)other);
    }
    
    @Override
    public boolean isValid(String text) {
        // Only the text is checked, not the unit, and no subclass here overrides this, so every
        // volume unit accepts the same inputs.
        return DecimalFormatter.isNumeric(text);
    }
    
    /**
     * The base unit itself: both directions return the argument object unchanged with its scale
     * intact, so 2.50 m³ stays 2.50 instead of being padded to 30 decimals as the dividing units
     * are.
     */
    public static class CubicMetre extends VolumeUnit {
        
        // region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal;
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal;
        }
        
        //endregion
        
    }
    
    public static class CubicDecimetre extends VolumeUnit {
        
        /**
         * 5 dm³ becomes 5 × 0.001 = 0.005 m³, and 0.005 m³ becomes 0.005 / 0.001 = 5 followed by
         * 30 zero decimals.
         */
        private final BigDecimal factor = new BigDecimal("0.001");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            // A fixed scale of 30 with HALF_UP is needed because factors such as CubicInch's give
            // non-terminating quotients, which BigDecimal.divide without a scale rejects with
            // ArithmeticException. As a result, even exact results are padded to scale 30.
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            // Multiplication is exact and never rounds; the result's scale is the input's scale
            // plus the factor's 3, so 7 gives 0.007.
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class CubicCentimetre extends VolumeUnit {
        
        /**
         * 250 cm³ × 0.000001 = 0.00025 m³, which is exactly one QuarterLitre unit.
         */
        private final BigDecimal factor = new BigDecimal("0.000001");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class CubicMillimetre extends VolumeUnit {
        
        /**
         * 3 mm³ becomes 0.000000003 m³, and 0.5 m³ becomes 0.5 / 0.000000001 = 500000000 mm³.
         */
        private final BigDecimal factor = new BigDecimal("0.000000001");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class Millilitre extends VolumeUnit {
        
        /**
         * Same factor as CubicCentimetre, so 12 mL becomes 0.000012 m³ and then an equal 12 cm³ at
         * scale 30.
         */
        private final BigDecimal factor = new BigDecimal("0.000001");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class Litre extends VolumeUnit {
        
        /**
         * Same factor as CubicDecimetre; 1.5 L becomes 0.0015 m³, which Millilitre's division
         * turns into 1500 mL.
         */
        private final BigDecimal factor = new BigDecimal("0.001");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class DecaLitre extends VolumeUnit {
        
        /**
         * 0.03 m³ / 0.01 = 3 units, and each unit is ten of Litre's 0.001.
         */
        private final BigDecimal factor = new BigDecimal("0.01");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class HectoLitre extends VolumeUnit {
        
        /**
         * 2 units × 0.1 = 0.2 m³, which Litre's division turns into 200 L.
         */
        private final BigDecimal factor = new BigDecimal("0.1");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class QuarterLitre extends VolumeUnit {
        
        /**
         * A quarter of Litre's 0.001, so 1 L gives 0.001 / 0.00025 = 4 units.
         */
        private final BigDecimal factor = new BigDecimal("0.00025");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class CubicInch extends VolumeUnit {
        
        /**
         * Equals 0.0254 cubed. 1 m³ / 0.000016387064 ≈ 61023.744 cubic inches, cut off HALF_UP at
         * the 30th decimal because the quotient never terminates.
         */
        private final BigDecimal factor = new BigDecimal("0.000016387064");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class UsMinim extends VolumeUnit {
        
        /**
         * One 480th of UsFluidOunce's factor, since 480 × 0.000000061611519921875 =
         * 0.0000295735295625. With 21 decimals, toBase4 results carry the input's scale plus 21.
         */
        private final BigDecimal factor = new BigDecimal("0.000000061611519921875");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class FiftyMicrolitre extends VolumeUnit {
        
        /**
         * 1 mL is 0.000001 m³, and 0.000001 / 0.00000005 = 20 of these units.
         */
        private final BigDecimal factor = new BigDecimal("0.00000005");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class UsFluidOunce extends VolumeUnit {
        
        /**
         * UsGallon's 0.003785411784 / 128, so 128 of these multiply back to exactly 0.003785411784
         * m³.
         */
        private final BigDecimal factor = new BigDecimal("0.0000295735295625");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class FifthUsTeaspoon extends VolumeUnit {
        
        /**
         * A fifth of UsTeaspoon's 0.00000492892159375, so one US teaspoon converts to exactly 5 of
         * these units.
         */
        private final BigDecimal factor = new BigDecimal("0.00000098578431875");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class HundredthUsTeaspoon extends VolumeUnit {
        
        /**
         * One hundredth of UsTeaspoon's factor; 0.5 of these is 0.00000002464460796875 m³.
         */
        private final BigDecimal factor = new BigDecimal("0.0000000492892159375");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class UsTeaspoon extends VolumeUnit {
        
        /**
         * A sixth of UsFluidOunce's 0.0000295735295625, so converting 1 US fluid ounce gives 6
         * teaspoons padded to scale 30.
         */
        private final BigDecimal factor = new BigDecimal("0.00000492892159375");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class MetricTeaspoon extends VolumeUnit {
        
        /**
         * 5 mL expressed as 0.000005 m³. MetricTablespoon's 0.000015 is three of these, so 1
         * tablespoon converts to 3 teaspoons.
         */
        private final BigDecimal factor = new BigDecimal("0.000005");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class MetricTablespoon extends VolumeUnit {
        
        /**
         * 45 mL is 0.000045 m³, which fromBase4 turns into 0.000045 / 0.000015 = 3 tablespoons.
         */
        private final BigDecimal factor = new BigDecimal("0.000015");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class ImperialFluidDram extends VolumeUnit {
        
        /**
         * An eighth of ImperialFluidOunce's factor: 0.0000284130625 / 8 = 0.0000035516328125.
         */
        private final BigDecimal factor = new BigDecimal("0.0000035516328125");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class ImperialFluidOunce extends VolumeUnit {
        
        /**
         * ImperialGallon's 0.00454609 / 160, so 160 of these multiply back to exactly 0.00454609
         * m³.
         */
        private final BigDecimal factor = new BigDecimal("0.0000284130625");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class Gill extends VolumeUnit {
        
        /**
         * A quarter of ImperialPint's 0.00056826125, so 4 gills become 0.00056826125 m³, which is
         * 1 ImperialPint.
         */
        private final BigDecimal factor = new BigDecimal("0.0001420653125");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class Pint extends VolumeUnit {
        
        /**
         * Equals UsGallon's factor / 8, not ImperialPint's 0.00056826125. As a result, Pint and
         * ImperialPint convert into each other at a ratio of about 0.8327.
         */
        private final BigDecimal factor = new BigDecimal("0.000473176473");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class ImperialPint extends VolumeUnit {
        
        /**
         * ImperialGallon's factor / 8; 1 imperial pint is 0.00056826125 / 0.000473176473 ≈ 1.2009
         * Pint units.
         */
        private final BigDecimal factor = new BigDecimal("0.00056826125");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class ImperialQuart extends VolumeUnit {
        
        /**
         * A quarter of ImperialGallon's 0.00454609, so 2 quarts become 0.002273045 m³.
         */
        private final BigDecimal factor = new BigDecimal("0.0011365225");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class ImperialTablespoon extends VolumeUnit {
        
        /**
         * Five eighths of ImperialFluidOunce's factor. 8 tablespoons become 0.0001420653125 m³,
         * which is Gill's factor and also 5 imperial fluid ounces.
         */
        private final BigDecimal factor = new BigDecimal("0.0000177581640625");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class ImperialPeck extends VolumeUnit {
        
        /**
         * Twice ImperialGallon's 0.00454609, so 1 peck becomes 0.00909218 / 0.00454609 = 2
         * imperial gallons.
         */
        private final BigDecimal factor = new BigDecimal("0.00909218");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class ImperialGallon extends VolumeUnit {
        
        /**
         * Every Imperial unit here, and Gill, uses a fraction or multiple of this factor; for
         * example, ImperialBushel's 0.03636872 is 8 × 0.00454609.
         */
        private final BigDecimal factor = new BigDecimal("0.00454609");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class UsGallon extends VolumeUnit {
        
        /**
         * 231 × CubicInch's 0.000016387064; 1 m³ becomes 1 / 0.003785411784 ≈ 264.172 US gallons.
         */
        private final BigDecimal factor = new BigDecimal("0.003785411784");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class DryGallon extends VolumeUnit {
        
        /**
         * 268.8025 × CubicInch's factor; 1 dry gallon is 0.00440488377086 / 0.003785411784 ≈
         * 1.1636 UsGallon units.
         */
        private final BigDecimal factor = new BigDecimal("0.00440488377086");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class ImperialHalfBushel extends VolumeUnit {
        
        /**
         * Four times ImperialGallon's factor, so two of these become 0.03636872 m³, which is 1
         * ImperialBushel.
         */
        private final BigDecimal factor = new BigDecimal("0.01818436");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class ImperialBarrel extends VolumeUnit {
        
        /**
         * 36 × ImperialGallon's 0.00454609, so 1 barrel divides back to exactly 36 imperial
         * gallons.
         */
        private final BigDecimal factor = new BigDecimal("0.16365924");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class CubicYard extends VolumeUnit {
        
        /**
         * 27 × CubicFoot's 0.028316846592, so 1 yd³ becomes 0.764554857984 m³ and then 27 ft³.
         */
        private final BigDecimal factor = new BigDecimal("0.764554857984");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class OilBarrel extends VolumeUnit {
        
        /**
         * 42 × UsGallon's 0.003785411784, so 1 barrel becomes 0.158987294928 m³ and then 42 US
         * gallons at scale 30.
         */
        private final BigDecimal factor = new BigDecimal("0.158987294928");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class ImperialBushel extends VolumeUnit {
        
        /**
         * Eight imperial gallons; 1 m³ / 0.03636872 ≈ 27.496 bushels.
         */
        private final BigDecimal factor = new BigDecimal("0.03636872");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class CubicKilometre extends VolumeUnit {
        
        /**
         * One of only two factors above 1, so toBase4 grows values: 2 km³ becomes 2000000000 m³.
         * fromBase4 of 1E-25 m³ gives 1E-34, which rounds to 0 at 30 decimals, and VolumeConverter
         * then returns plain ZERO.
         */
        private final BigDecimal factor = new BigDecimal("1000000000");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class CubicMile extends VolumeUnit {
        
        /**
         * Carries nine decimals, so toBase4 results gain scale 9. In fromBase4, any input below
         * about 2E-21 m³ rounds to 0 at 30 decimals.
         */
        private final BigDecimal factor = new BigDecimal("4168181825.440579584");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
    
    public static class CubicFoot extends VolumeUnit {
        
        /**
         * 1728 × CubicInch's 0.000016387064, so 1 ft³ becomes 0.028316846592 m³ and then 1728 in³.
         */
        private final BigDecimal factor = new BigDecimal("0.028316846592");
        
        //region Overrides
        
        @Override
        public BigDecimal fromBase4(BigDecimal decimal) {
            return decimal.divide(factor,
                    30, RoundingMode.HALF_UP);
        }
        
        @Override
        public BigDecimal toBase4(BigDecimal decimal) {
            return decimal.multiply(factor);
        }
        
        //endregion
        
    }
}
