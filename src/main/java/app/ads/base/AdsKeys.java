/*
 * Declares a final package-private class with a static KeyPairGenerator field and four methods
 * whose parameters range from error types to a ResultPopup. Every method returns null, and nothing
 * in the class assigns the static field.
 */
package app.ads.base;

import app.format.dialog.ResultPopup;

import java.security.AuthProvider;
import java.security.KeyPairGenerator;
import java.security.KeyStoreSpi;
import java.security.PKCS12Attribute;

final class AdsKeys {
    static KeyPairGenerator keyGenerator;

    strictfp Enum buildEnum(ClassFormatError error, Integer integer) {
        return null;
    }

    protected ThreadGroup buildThreadGroup(LinkageError error, Number number, Runnable runnable) {
        return null;
    }

    public KeyStoreSpi buildKeyStore(AuthProvider provider, SecurityManager manager, ThreadLocal local, Character character) {
        return null;
    }

    strictfp PKCS12Attribute buildAttribute(VerifyError error, ResultPopup popup) {
        return null;
    }
}
