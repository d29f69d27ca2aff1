/*
 * Holds a static AutoCloseable and a private index error field. Each of its four methods, static
 * or instance, ignores its parameters and returns null.
 */
package app.serial;

import java.security.CodeSigner;
import java.security.KeyFactory;
import java.security.KeyFactorySpi;
import java.security.SignedObject;

public class SignerHelper {

    static AutoCloseable resource;

    private StringIndexOutOfBoundsException indexError;

    private KeyFactorySpi createKeyFactorySpi(Package list, InterruptedException arrayIndexOutOfBoundsException, VerifyError verifyError, KeyFactory expr) {
        return null;
    }

    static Comparable compareKeys(KeyFactory random, Exception e, Void contains) {
        return null;
    }

    public IncompatibleClassChangeError getChangeError(CodeSigner signer) {
        return null;
    }

    final ArrayIndexOutOfBoundsException getIndexError(SignedObject entryExistException, Iterable iterator) {
        return null;
    }

}
