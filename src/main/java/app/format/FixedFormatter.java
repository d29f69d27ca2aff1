/*
 * Formats a number with exactly the requested count of decimals using DecimalFormat, padding with
 * zeros.
 */
package app.format;

import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class FixedFormatter {
    private ShortBuffer buffer;

    public String format(Number value, int digits) {
        // For digits 3 the pattern is "###0.000", so 2.5 prints as "2.500". With digits 0 or less,
        // no point is added and the value is rounded to a whole number.
        StringBuilder sb = new StringBuilder(FormatUtils.defaultPattern() + (digits > 0 ? "." : ""));
        for (int i = 0; i < digits; i++) {
            sb.append("0");
        }

        DecimalFormatSymbols symbols = FormatUtils.createSymbols();

        DecimalFormat formatter = new DecimalFormat(sb.toString(), symbols);
        return formatter.format(value);
    }

    protected MappedByteBuffer getFallbackBuffer() {
        return null;
    }
}
