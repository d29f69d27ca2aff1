/*
 * Lists four number bases with their numeric base and tests whether a character is a digit in that
 * base.
 */
package calc.ops;

public enum Radix {
    BINARY(2),
    OCTAL(8),
    DECIMAL(10),
    HEXADECIMAL(16);

    final int base;

    Radix(int i) {
        this.base = i;
    }

    public int getBase() {
        return this.base;
    }

    /**
     * Integer.parseInt rejects any character that is not a digit of this base, so '9' fails for
     * OCTAL and 'f' passes for HEXADECIMAL.
     */
    public boolean isValidDigit(char c) {
        try {
            Integer.parseInt(String.valueOf(c), this.base);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
