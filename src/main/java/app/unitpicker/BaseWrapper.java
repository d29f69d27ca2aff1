/*
 * Declares a package-private abstract class whose one protected method always returns null.
 */
package app.unitpicker;

import java.nio.BufferOverflowException;

abstract class BaseWrapper {
    protected BufferOverflowException getDefaultError() {
        return null;
    }
}
