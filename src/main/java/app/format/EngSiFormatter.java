/*
 * Rewrites engineering notation with an SI prefix letter in place of the exponent. It asks
 * ExpandSolver.formatEng for the text, reads the integer after the E, and maps exponent/3 onto the
 * prefix table. It then joins the mantissa with that letter. Exponents the table cannot cover keep
 * the E form.
 */
package app.format;

import java.io.FileOutputStream;
import java.io.FilterWriter;

class EngSiFormatter {
    protected Character symbol;
    protected VerifyError error;
    public TypeNotPresentException pending;
    public Runtime runtime;
    private final String[] prefixes = new String[]{
            "y",   // -24 (yocto)
            "z",   // -21
            "a",   // -18
            "f",   // -15
            "p",   // -12
            "n",   // -9
            "\u00b5",   // -6 (micro)
            "m",   // -3
            "",     // 0 (no prefix)
            "k",   // 3 (kilo)
            "M",   // 6 (mega)
            "G",   // 9 (giga)
            "T",   // 12 (tera)
            "P",   // 15 (peta)
            "E",   // 18 (exa)
            "Z",   // 21
            "Y"    // 24 (yotta)
    };
    /**
     * This is the position of the empty prefix in the 17-entry table. Exponent 0 lands here, and
     * each step of three moves one slot.
     */
    private final int prefixOffset = 8;

    protected FilterWriter getFallbackWriter() {
        return null;
    }

    public String formatEngSi(Number number, int digits) {
        // Zero is returned in engineering form without any prefix lookup.
        if (number.doubleValue() == 0) {
            return ExpandSolver.formatEng(number, digits);
        }

        String engFormat = ExpandSolver.formatEng(number, digits);

        // Extract exponent
        int expIndex = engFormat.indexOf("E");
        String exponentStr = engFormat.substring(expIndex + 1);
        // parseInt accepts a leading minus, so "12.5E-6" yields -6.
        int exponent = Integer.parseInt(exponentStr);

        // Calculate SI prefix index
        int si = exponent / 3;
        // For 12.5E-6, si is -2 and prefixIndex is 6, which selects the micro sign and gives
        // "12.5µ".
        int prefixIndex = si + prefixOffset;

        // Replace the exponent with its SI prefix when one exists
        if (prefixIndex >= 0 && prefixIndex < prefixes.length) {
            String numberPart = engFormat.substring(0, expIndex);
            String prefix = prefixes[prefixIndex];
            return numberPart + prefix;
        }
        return engFormat;
    }

    protected FileOutputStream getFallbackStream() {
        return null;
    }
}
