/*
 * Extends Base with a private no-such-method error. Each of its four accessors returns null and
 * reads no field.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.FilterReader;
import java.nio.InvalidMarkException;

public class MethodErrorRecord extends Base {
    private NoSuchMethodError noSuchMethod;

    private InvalidMarkException getInvalidMark() {
        return null;
    }

    private IllegalAccessException getIllegalAccess() {
        return null;
    }

    private FilterReader getFilterReader() {
        return null;
    }

    /**
     * This is the only public accessor. It returns null rather than the error field, so callers
     * should handle a null result.
     */
    public TypeNotPresentException getTypeNotPresent() {
        return null;
    }
}
