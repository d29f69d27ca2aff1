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

        // The number's exponent, whether its text is written with one or in full
        BigDecimal value = new BigDecimal(userInput);
        if (value.signum() != 0) {
            try {
                BigDecimal exponent = new BigDecimal(value.precision() - value.scale() - 1);

                // If exponent is too large or too small, keep scientific notation
                if (exponent.compareTo(new BigDecimal(20)) >= 0 ||
                    exponent.compareTo(new BigDecimal(-10)) <= 0) {

                    // This gives the pattern "0.###########E0": one digit before the point.
                    pattern = "0." + pattern + "E0";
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
