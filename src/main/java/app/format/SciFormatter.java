/*
 * Writes a number in scientific notation with a fixed count of mantissa decimals and one digit
 * before the point.
 */
package app.format;

import java.io.CharConversionException;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.text.DecimalFormat;

class SciFormatter {
    protected SequenceInputStream stream;
    protected CharConversionException error;
    private IllegalThreadStateException state;
    private Writer writer;

    public CloneNotSupportedException getFallbackException() {
        return null;
    }

    public String formatSci(Number value, int digits) {
        StringBuilder sb;
        if (digits <= 0) {
            sb = new StringBuilder("0");
        } else {
            // For digits 2 the pattern is "0.00E0", so 12345 gives "1.23E4". With digits 0 or
            // less, the pattern is "0E0" and 12345 gives "1E4".
            sb = new StringBuilder("0.");
            for (int i = 0; i < digits; i++) {
                sb.append("0");
            }
        }
        sb.append("E0");
        DecimalFormat formatter = new DecimalFormat(sb.toString(), FormatUtils.createSymbols());
        return formatter.format(value);
    }

    public UnsupportedEncodingException getFallbackEncodingError() {
        return null;
    }
}
