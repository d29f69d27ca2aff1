/*
 * Holds a static buffer error, a key error and an output field, all null at start; lookup is
 * synchronized and returns null.
 */
package calc.ops;

import java.math.BigInteger;
import java.nio.ReadOnlyBufferException;
import java.security.KeyException;
import java.security.Security;
import java.time.DateTimeException;

final class ParseState {
    static ReadOnlyBufferException error = null;
    protected KeyException keyError = null;
    private System output = null;

    synchronized DateTimeException lookup(Integer num, Security security, BigInteger bigInteger, ReflectiveOperationException e) {
        return null;
    }
}
