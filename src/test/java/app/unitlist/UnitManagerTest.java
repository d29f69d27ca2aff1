/*
 * Looks up a category by code in the UnitManager catalog for the application context, finds two
 * units in it, and converts a BigDecimal from one unit's converter to the other's. The tests cover
 * factor, temperature and currency conversions, plus the formatted message for a temperature below
 * absolute zero.
 */
package app.unitlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import app.unit.Category;
import app.unit.ConversionUnit;
import app.unit.converter.error.UnitConversionException;
import app.unit.converter.error.UnitErrorFormatter;

/** The converter's catalog as the app loads it, and the conversions of its units. */
@RunWith(RobolectricTestRunner.class)
public class UnitManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The category code picks where both unit codes are looked up, and the source converter turns
     * the value into the target converter's unit.
     */
    private BigDecimal convert(String category, String value, String from, String to) {
        Category units = UnitManager.getInstance(context).getUnitByCode(category);
        ConversionUnit source = units.findUnit(from);
        ConversionUnit target = units.findUnit(to);
        return source.getConverter().convert(new BigDecimal(value), target.getConverter());
    }

    private static void assertValue(String expected, BigDecimal actual) {
        // Uses compareTo instead of equals, so results that differ only in scale, such as 1000 and
        // 1000.00, still match.
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void convertsByFactor() {
        assertValue("1000", convert("length", "1", "kilometer", "meter"));
        assertValue("3600", convert("time", "1", "hour", "second"));
    }

    @Test
    public void convertsTemperatureAndRefusesBelowAbsoluteZero() {
        assertValue("212", convert("temperature", "100", "celsius", "fahrenheit"));
        try {
            // Minus 300 °C lies below absolute zero (−273.15 °C), so the conversion must throw
            // instead of returning a kelvin value.
            convert("temperature", "-300", "celsius", "kelvin");
            fail();
        } catch (UnitConversionException e) {
            assertEquals("Math ERROR: below absolute zero", UnitErrorFormatter.format(e, context));
        }
    }

    @Test
    public void convertsCurrencyWithShippedRates() {
        // With 100 dollars giving exactly 92 euros, this pins the bundled rate at 0.92, so
        // changing the shipped rates changes this expectation.
        assertValue("92", convert("currency", "100", "usd", "eur"));
    }
}
