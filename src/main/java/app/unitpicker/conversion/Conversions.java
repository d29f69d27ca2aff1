/*
 * Loads currency rates into a shared static map on the first call to getAvailableCurrencyCodes and
 * converts amounts between currencies through US dollars. Both methods lock on the class, so
 * loading and reading don't overlap. convert reads the map only, so it needs an earlier
 * getAvailableCurrencyCodes call to have filled it.
 */
package app.unitpicker.conversion;

import android.content.Context;

import app.units.base.FloatConverter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Currency rates: units of each currency per one US dollar, read from the shipped asset
 * {@value #RATES_ASSET}, and the conversion between two currencies with them.
 */
public class Conversions {

    public static final String RATES_ASSET = "currency_rates.txt";

    private static final Map<String, BigDecimal> rates = new HashMap<>();

    public static synchronized Set<String> getAvailableCurrencyCodes(Context context) {
        // The asset is read only while the map is empty; a read that finds no rates leaves it
        // empty, so the next call tries again.
        if (rates.isEmpty()) {
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(RATES_ASSET), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    // Blank lines and lines starting with # are skipped; every other line is a
                    // code, whitespace, then a rate, such as "ABC 1.5".
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    String[] parts = line.split("\\s+");
                    rates.put(parts[0], new BigDecimal(parts[1]));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // keySet is a live view of the map, not a copy.
        return rates.keySet();
    }

    public static synchronized BigDecimal convert(BigDecimal value, FloatConverter from, FloatConverter to) {
        // The same converter on both sides returns the value as given, without looking up any
        // rate.
        if (from == to) return value;
        // The amount becomes dollars with the source currency's rate, and those dollars become the
        // target currency with its rate.
        BigDecimal dollars = from.divide(value, rates.get(from.getLabel()));
        return to.multiply(dollars, rates.get(to.getLabel()));
    }
}
