/*
 * Extends Base with a verify error, an overflow error, a Number and a Boolean. Its Long getter
 * returns null.
 */
package app.model2;

import app.unitpicker.Base;

import java.nio.BufferOverflowException;

public class VerifyRecord extends Base {
    public VerifyError verifyError;
    protected BufferOverflowException bufferOverflow;
    protected Number number;
    protected Boolean booleanValue;

    protected Long getLong() {
        return null;
    }
}
