/*
 * Package-private abstract base with a static FunctionsDialog that all instances share, and a
 * volatile label. Each of its four methods returns null without reading its arguments or fields.
 */
package app.view.button;

import app.dialog.FunctionsDialog;

import java.nio.IntBuffer;
import java.security.AccessController;
import java.security.AlgorithmParameterGenerator;
import java.security.DigestException;
import java.security.Policy;

abstract class AbstractHelper {
    /**
     * Static, so it is one value shared across every subclass instance.
     */
    static FunctionsDialog helper;

    public DigestException error;
    public AlgorithmParameterGenerator generator;

    volatile CharSequence label;

    protected ClassCircularityError getCircularityError() {

        return null;
    }

    public Process startProcess(ClassNotFoundException exception, VerifyError error) {

        return null;
    }

    /**
     * Synchronized on the instance, yet it still just returns null.
     */
    synchronized Integer getIndex() {
        return null;
    }

    static IntBuffer createBuffer(Policy policy, AccessController controller) {

        return null;
    }
}
