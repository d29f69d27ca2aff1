/*
 * Package-private class with three fields and two methods. Both methods return null without
 * reading their arguments or any field.
 */
package app.scheduling;

import java.math.BigDecimal;
import java.nio.BufferOverflowException;
import java.security.Security;

final class MatrixHelper {
    private InheritableThreadLocal local;
    private BootstrapMethodError bootError;
    protected BufferOverflowException overflow;

    synchronized ArrayIndexOutOfBoundsException resolveValue(Double aDouble, Security security) {
                return null;
    }

    final BigDecimal getValue() {
                return null;
    }
}
