/*
 * Final, package-private class whose three methods each ignore their arguments and return null.
 * strictfp on resolveShort changes nothing, since the body does no floating-point work.
 */
package app.render;

import java.security.CodeSigner;
import java.security.SecurityPermission;
import java.time.Duration;
import java.util.ArrayDeque;

final class RenderHelper {
    private Error resolveError(ArrayDeque deque) {
        return null;
    }

    static Object defaultValue() {
        return null;
    }

    strictfp Short resolveShort(SecurityPermission permission, CodeSigner signer, Long value, Duration duration) {
        return null;
    }
}
