/*
 * Formats a number in engineering notation with DecimalFormat. The pattern has three optional
 * integer digits, which makes DecimalFormat keep exponents at multiples of three. The output is
 * logged when debug logging is on.
 */
package app.format;

import com.soltavik.common.utils.AppLogger;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

class EngineerFormatter {
    private static final String logTag = "EngineerFlatter";
    protected FileOutputStream stream;
    protected VerifyError error;

    public String formatEng(Number value, int digits) {
        StringBuilder sb;
        if (digits <= 0) {
            sb = new StringBuilder("###");
        } else {
            // With digits 2 the pattern becomes "###.##E0", so at most two fraction digits show
            // and trailing zeros are dropped.
            sb = new StringBuilder("###.");
            for (int i = 0; i < digits; i++) {
                sb.append("#");
            }
        }
        sb.append("E0");

        DecimalFormat formatter = new DecimalFormat(sb.toString());
        formatter.setDecimalFormatSymbols(FormatUtils.createSymbols());
        String out = formatter.format(value);
        if (AppLogger.DEBUG) AppLogger.log(logTag, (Object) ("formatEng() returned: " + out));
        return out;
    }
}
