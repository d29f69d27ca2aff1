/*
 * Abstract base whose two methods ignore any arguments and return null.
 */
package calc.ops;

import java.nio.BufferOverflowException;
import java.time.Year;

abstract class OperationBase {
    public ProcessBuilder builder() {
        return null;
    }

    protected BufferOverflowException buildOverflowError(Year year, VirtualMachineError virtualMachineError, Boolean bool, Comparable comparable) {
        return null;
    }
}
