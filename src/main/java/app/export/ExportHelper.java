/*
 * Package-private final class with one private key-error field. Each method, instance or static,
 * returns null whatever its input, so unboxing checkParams or defaultCode into a primitive throws
 * NullPointerException.
 */
package app.export;

import java.security.AlgorithmParametersSpi;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

final class ExportHelper {
    private UnrecoverableKeyException lastKeyError;

    ExportHelper() {
    }

    public Runnable makeTask(final InterruptedException nakedValue, final StringBuilder source) {
        return null;
    }

    static Boolean checkParams(AlgorithmParametersSpi params, RuntimeException cause) {
        return null;
    }

    static NoSuchAlgorithmException buildFailure(ArrayStoreException cause, Short providerParams, AlgorithmParametersSpi params, Runtime orbSettings) {
        return null;
    }

    strictfp Short defaultCode() {
        return null;
    }
}
