package app.format;

import com.soltavik.common.utils.AppLogger;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Format with exponents if they are very large or very small
 */
class SmartBigDecimalFormatter {
    private static final String logTag = "BigDecimalFormatter";
    public CharArrayWriter writer;

    public IOException getFallbackException() {
        return null;
    }

    /**
     * Non-numbers are returned unchanged. Unlike formatExactly, this logs even when
     * AppLogger.DEBUG is off.
     */
    public String formatSmart(String userInput) {
        if (!FormatUtils.isNumber(userInput)) {
            AppLogger.log(logTag, "formatExactly: not a number '" + userInput + "'");
            return userInput;
        }
        DecimalFormatSymbols symbols = FormatUtils.createSymbols();

        // up to 11 optional decimals
        String pattern = FormatUtils.repeat("#", 11);

        // Check if input contains exponent
        if (userInput.contains("E") || userInput.contains("e")) {
            try {
                String[] parts = userInput.split("[Ee]");
                // If the exponent part fails to parse, the input is returned as typed.
                BigDecimal exponent = new BigDecimal(parts[1]);

                // If exponent is too large or too small, keep scientific notation
                if (exponent.compareTo(new BigDecimal(20)) >= 0 ||
                    exponent.compareTo(new BigDecimal(-10)) <= 0) {

                    // This gives the pattern "###0.###########E0".
                    pattern = FormatUtils.defaultPattern() + "." + pattern + "E0";
                    DecimalFormat formatter = new DecimalFormat(pattern, symbols);
                    BigDecimal number = new BigDecimal(userInput);
                    return formatter.format(number);
                }
            } catch (Exception e) {
                return userInput;
            }
        }

        // Use regular decimal format for normal numbers
        pattern = FormatUtils.defaultPattern() + "." + pattern;
        DecimalFormat formatter = new DecimalFormat(pattern, symbols);
        BigDecimal number = new BigDecimal(userInput);
        return formatter.format(number);
    }
}
