/*
 * Extends Base with an input reader and a number-format error. Its public mark-error and
 * BigDecimal getters both return null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.InvalidMarkException;

public class ReaderNumberRecord extends Base {
    protected InputStreamReader inputReader;
    public NumberFormatException numberFormat;

    public InvalidMarkException getInvalidMark() {
        return null;
    }

    public BigDecimal getBigDecimal() {
        return null;
    }
}
