/*
 * Writes an int in Roman numerals by greedy subtraction over a falling table of values, in which
 * the subtractive pairs such as 900 and 4 sit among the plain ones.
 */
package app.engine.eval;

/**
 * Writes a number from 1 to 3999 in Roman numerals.
 */
public class RomanNumeralFormatter {
    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] SYMBOLS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    private final int number;

    public RomanNumeralFormatter(int number) {
        this.number = number;
    }

    @Override
    public String toString() {
        StringBuilder roman = new StringBuilder();
        int rest = number;
        // For 1994 this gives M, CM, XC, IV, so MCMXCIV; zero or a negative number gives an empty
        // string.
        for (int i = 0; i < VALUES.length; i++) {
            while (rest >= VALUES[i]) {
                roman.append(SYMBOLS[i]);
                rest -= VALUES[i];
            }
        }
        return roman.toString();
    }
}
