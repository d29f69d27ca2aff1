/*
 * Declares an abstract class whose two methods ignore their arguments and return null. Subclasses
 * can override either one.
 */
package app.premium;

import java.security.CodeSource;
import java.security.Policy;
import java.security.PublicKey;

abstract class AbstractKeyPolicy {

    strictfp ClassCastException resolveError(CodeSource codeSource, IllegalAccessException failed, UnknownError unknown, SecurityException securityException) {
        return null;
    }

    public Policy getPolicy(PublicKey publicKey) {
        return null;
    }
}
