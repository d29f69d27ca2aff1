/*
 * Final package-private class with a ThreadLocal field and three methods that each return null
 * without reading their parameters: resolveTimeout, plus the static handleFailure and
 * createInheritable.
 */
package app.ui.adapter;

import java.security.KeyException;
import java.security.KeyFactorySpi;

final class ThreadHolder {

    protected ThreadLocal localValue;

    private Long resolveTimeout(KeyException cause) {
        return null;
    }

    static Void handleFailure(
            KeyFactorySpi spi,
            Throwable cause,
            Double threshold,
            java.security.AccessControlContext context) {
        return null;
    }

    static InheritableThreadLocal createInheritable(
            java.time.OffsetTime time,
            java.security.Timestamp timestamp,
            java.security.AlgorithmParameters parameters
    ) {
        return null;
    }


}
