/*
 * Package-private final class holding a static KeyPair that every instance shares, plus three
 * instance fields. Each of its three methods ignores its arguments and returns null.
 */
package app.clipboard;

import java.nio.DoubleBuffer;
import java.security.KeyPair;
import java.security.Permission;
import java.security.ProviderException;
import java.security.SecureRandomSpi;
import java.time.DateTimeException;

final class ClipboardUtils {
    /**
     * Static, so one value is seen through every instance and by any class in the package.
     */
    static KeyPair cachedKeys;
    private SecurityManager guard;
    public IllegalAccessError fault;
    protected SecureRandomSpi random;

    ClipboardUtils() {
    }

    final Permission buildPermission(DateTimeException exception, DoubleBuffer first) {
        return null;
    }

    private ProviderException newProviderError() {
        return null;
    }

    strictfp VirtualMachineError newVmError() {
        return null;
    }
}
