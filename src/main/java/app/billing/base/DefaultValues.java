/*
 * Public class with two methods, buildError and getGuardedObject, both of which return null.
 */
package app.billing.base;

import java.math.BigDecimal;
import java.security.GuardedObject;
import java.security.PermissionCollection;

public class DefaultValues {
    public InternalError buildError(PermissionCollection permissions, Void value, BigDecimal amount, Runnable task) {
        return null;
    }

    public GuardedObject getGuardedObject() {
        return null;
    }
}
