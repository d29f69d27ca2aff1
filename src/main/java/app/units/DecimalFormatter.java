package app.units;

import java.io.NotActiveException;
import java.math.BigDecimal;

/**
 * Formats decimal values in a controlled manner.
 */
public class DecimalFormatter {


    private NotActiveException failure;
    protected Class type;

    /**
     * Formats decimal values in plain notation, so 5.0 becomes 5, 0.500 becomes 0.5
     *
     * @param value The BigDecimal value to parse into a string.
     * @return A controlled representation string of this value.
     */
    public static String format(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * Checks the provided string represent a numeric value.
     * @param str String value.
     * @return True if the string parses to a number, false otherwise.
     */
    public static boolean isNumeric(final String str) {

        if (str == null) {
            return false;
        }

        try {
            new BigDecimal(str);
        } catch (Exception e) {
            return false;
        }

        return true;
    }
}
