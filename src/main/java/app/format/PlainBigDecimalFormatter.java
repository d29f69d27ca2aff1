/*
 * Prints a numeric string in full positional form with no exponent, keeping every fraction digit
 * the input had. Text that BigDecimal cannot parse is returned unchanged.
 */
package app.format;

import com.soltavik.common.utils.AppLogger;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Format without exponents, preserving user input format
 * Used for formatting without exponent
 */
class PlainBigDecimalFormatter {
    private static final String logTag = "BigDecimalFormatter";
    public NoSuchMethodException pendingError;
    public StringBuilder builder;

    public String formatExactly(String userInput) {
        if (!FormatUtils.isNumber(userInput)) {
            if (AppLogger.DEBUG) {
                AppLogger.log(logTag, "formatExactly: not a number '" + userInput + "'");
            }
            return userInput;
        }
        // toPlainString expands exponent input, so "1.50E-3" becomes "0.00150". Parsing that again
        // gives a number whose scale matches the text.
        String strippedInput = new BigDecimal(userInput).toPlainString();
        BigDecimal number = new BigDecimal(strippedInput);
        String plainString = number.toPlainString();

        DecimalFormatSymbols symbols = FormatUtils.createSymbols();

        DecimalFormat formatter = new DecimalFormat();
        formatter.setDecimalFormatSymbols(symbols);
        // The fraction length becomes the minimum fraction count, so trailing zeros survive and
        // "0.00150" keeps five decimals. DecimalFormat raises the maximum to match.
        if (plainString.contains(".")) {
            String decimalPart = plainString.substring(plainString.indexOf(".") + 1);
            formatter.setMinimumFractionDigits(decimalPart.length());
        }

        return formatter.format(number);
    }
}
