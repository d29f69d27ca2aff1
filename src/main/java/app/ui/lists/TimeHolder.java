/*
 * An abstract class holding year and timestamp fields, with one public method that returns null
 * whatever its four arguments are.
 */
package app.ui.lists;

import java.time.Instant;
import java.time.Year;
import java.util.AbstractList;

abstract class TimeHolder {

    protected AssertionError pendingError;

    private Year year;

    public Instant timestamp;

    public NoClassDefFoundError resolveError(String str, SecurityException securityException, VirtualMachineError virtualMachineError, AbstractList abstractList) {
        return null;
    }
}
