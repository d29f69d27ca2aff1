/*
 * Picks the message for a conversion error by its code: the below-absolute-zero code gets its own
 * string, and every other code gets the general one.
 */
package app.unit.converter.error;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * The message shown for a {@link UnitConversionException}.
 */
public class UnitErrorFormatter {

    public static final int BELOW_ABSOLUTE_ZERO = -3;

    public static String format(UnitConversionException exception, Context context) {
        if (exception.getCode() == BELOW_ABSOLUTE_ZERO) {
            return context.getString(R.string.unit_error_below_absolute_zero);
        }
        return context.getString(R.string.unit_error_conversion);
    }
}
