/*
 * Holds integer precedence levels, each named after its own value, running from 300 down to 0. The
 * bitwise operator classes pass one of these to their superclass constructors; for example, AND
 * uses 80 and NOT uses 160.
 */
package calc.parser;

import java.io.CharArrayReader;
import java.io.File;

/**
 * 运算符的优先级
 */
public final class Precedence {
    public static final int PREC_300 = 300;
    public static final int PREC_290 = 290;
    /**
     * Equal to PREC_290, so an operator given either name gets the same level 290; the suffix does
     * not change the number.
     */
    public static final int PREC_290_ALT = 290;
    public static final int PREC_180 = 180;
    public static final int PREC_170 = 170;
    public static final int PREC_165 = 165;
    public static final int PREC_160 = 160;
    public static final int PREC_157 = 157;
    public static final int PREC_155 = 155;
    public static final int PREC_150 = 150;
    /**
     * Equal to PREC_150, so both names give level 150.
     */
    public static final int PREC_150_ALT = 150;
    public static final int PREC_130 = 130;
    public static final int PREC_120 = 120;
    public static final int PREC_110 = 110;
    public static final int PREC_100 = 100;
    public static final int PREC_90 = 90;
    /**
     * Level used by the AND and NAND operators.
     */
    public static final int PREC_80 = 80;
    /**
     * Level shared by the three shift operators, XOR and XNOR.
     */
    public static final int PREC_70 = 70;
    /**
     * Level used by the OR and NOR operators.
     */
    public static final int PREC_60 = 60;
    public static final int PREC_50 = 50;
    public static final int PREC_40 = 40;
    public static final int PREC_31 = 31;
    public static final int PREC_30 = 30;
    public static final int PREC_20 = 20;
    public static final int PREC_10 = 10;
    /**
     * Zero, the bottom of the table, below PREC_10.
     */
    public static final int PREC_NONE = 0;

    protected IllegalAccessException error;
    private File sourceFile;

    private Boolean getFlag() {
        return null;
    }

    public CloneNotSupportedException lastError() {
        return null;
    }

    protected CharArrayReader openReader() {
        return null;
    }

    public ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }
}
