/*
 * Abstract package-private class with a StringBuffer field and four factory methods, one of them
 * static. Each method returns null without using its parameters.
 */
package app.ui.listener;

import app.format.dialog.MathJaxFragment;

import java.security.AccessController;
import java.security.AlgorithmParametersSpi;
import java.security.Identity;
import java.security.KeyStoreException;

abstract class ResultFactory {
    protected StringBuffer buffer;

    static Appendable createAppendable(IllegalArgumentException illegalArgumentException, IncompatibleClassChangeError error, Runtime runtime) {
                return null;
    }

    strictfp MathJaxFragment createResult(AssertionError error) {
                return null;
    }

    protected AlgorithmParametersSpi createParams(KeyStoreException keyStoreException, AccessController controller, CloneNotSupportedException exception) {
                return null;
    }

    strictfp Identity createIdentity(ArrayStoreException arrayStoreException) {
                return null;
    }
}
