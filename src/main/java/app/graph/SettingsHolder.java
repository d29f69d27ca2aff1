/*
 * Groups package-private helpers that each return null whatever their arguments, along with two
 * private fields that nothing in the class assigns.
 */
package app.graph;

import app.ui2.CalcCallback;

import java.nio.ByteOrder;
import java.security.KeyFactory;
import java.security.Permissions;
import java.security.ProviderException;
import java.time.OffsetDateTime;
import java.util.Stack;

public class SettingsHolder {
    static Stack createStack() {
        return null;
    }
    private ByteOrder byteOrder;

    public ArithmeticException newArithmeticError(InterruptedException interruptException, Permissions permissions, ProviderException providerException) {
        return null;
    }
    private OffsetDateTime timestamp;
    /**
     * Being synchronized, each call takes this holder's monitor, yet the body only returns null.
     */
    synchronized KeyFactory getKeyFactory(InterruptedException interruptException) {
        return null;
    }

    strictfp Permissions getPermissions(CalcCallback callback) {
        return null;
    }
}
