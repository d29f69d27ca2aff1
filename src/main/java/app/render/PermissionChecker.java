/*
 * Final, package-private class holding a KeyStoreSpi field; its single private method ignores its
 * argument and returns null.
 */
package app.render;

import java.security.CryptoPrimitive;
import java.security.KeyStoreSpi;
import java.time.Duration;

final class PermissionChecker {
    private KeyStoreSpi keyStore;

    private Duration resolveDuration(CryptoPrimitive primitive) {
        return null;
    }
}
