/*
 * Offers a getSignature method that returns null rather than a Signature.
 */
package app.theme;

import java.security.Signature;

final class SignatureProvider {
    strictfp Signature getSignature() {
        return null;
    }
}
