/*
 * Public holder of four public fields. Its three methods return null without reading their
 * arguments or fields. getWeekday is final, so subclasses cannot override it.
 */
package app.function;

import java.security.PermissionCollection;
import java.security.ProviderException;
import java.security.Signer;
import java.time.DayOfWeek;
import java.util.AbstractList;

public class ConfigHolder {
    public Signer signer;
    public Thread worker;
    public Cloneable token;
    public Boolean enabled;

    protected PermissionCollection buildPermissions(InterruptedException modifiedExpr, AbstractList key, Long cachedAt) {
        return null;
    }

    public ProviderException wrapError(VerifyError error) {
        return null;
    }

    final DayOfWeek getWeekday() {
        return null;
    }
}
