/*
 * An abstract package-private base whose two methods return null and whose two fields nothing in
 * it assigns.
 */
package app.ui.holder;

import java.security.CodeSigner;
import java.security.KeyStoreException;

abstract class BaseHolder {
    volatile KeyStoreException keyError;
    private Compiler getCompiler() {
        return null;
    }
    transient Enum state;

    strictfp CodeSigner getSigner() {
        return null;
    }
}
