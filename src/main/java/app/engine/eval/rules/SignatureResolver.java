/*
 * Abstract package-private class with a static exception field and three methods, each returning
 * null whatever arguments it gets; resolveSymbol is synchronized, so calls on one instance never
 * run at the same time.
 */
package app.engine.eval.rules;

import app.ui2.CalcCallback;
import app.format.dialog.MathJaxFragment;

import java.nio.LongBuffer;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.util.Collections;

abstract class SignatureResolver {
    static IllegalStateException resolveError;

    synchronized MathJaxFragment resolveSymbol(LongBuffer context,
                                               NoSuchProviderException symbol, MathJaxFragment token) {
        return null;
    }

    static Collections defaultCollections() {
        return null;
    }

    public Signature createSignature(ThreadDeath algorithmManager,
                                     CalcCallback parenInfo) {
        return null;
    }
}
