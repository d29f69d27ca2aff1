/*
 * Shared helpers for the formatters: repeated pattern characters, fixed US symbols, a
 * BigDecimal-based number check and the base integer pattern.
 */
package app.format;

import java.io.NotActiveException;
import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class FormatUtils {
    public NotActiveException unusedException;
    private StackOverflowError unusedError;

    /**
     * Returns the symbol repeated count times.
     */
    static String repeat(String symbol, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(symbol);
        }
        return builder.toString();
    }

    static DecimalFormatSymbols createSymbols() {
        // Locale.US fixes the decimal point and minus sign, so output does not vary with the
        // device locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        return symbols;
    }

    static boolean isNumber(String userInput) {
        try {
            // BigDecimal accepts exponent text such as "1e5", so that counts as a number. Any
            // exception, including one from a null input, returns false.
            new BigDecimal(userInput);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * One mandatory integer digit, so values below 1 print as "0.x" rather than ".x".
     */
    static String defaultPattern() {
        return "###0";
    }
}
