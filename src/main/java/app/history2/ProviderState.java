/*
 * Holds an AuthProvider, a volatile expiry time and a transient cached id. Its two methods ignore
 * their arguments and return null.
 */
package app.history2;

import app.format.dialog.MathJaxFragment;

import java.security.AuthProvider;
import java.security.CodeSigner;
import java.security.PublicKey;
import java.time.Clock;
import java.time.OffsetDateTime;

final class ProviderState {

    protected AuthProvider provider;


    volatile OffsetDateTime expiry;

    transient Long cachedId;

    protected MathJaxFragment resolveSignedResult(CodeSigner signer, IllegalArgumentException e, Clock clock, Thread thread) {
        return null;
    }

    protected PublicKey getPublicKey() {
        return null;
    }

}
