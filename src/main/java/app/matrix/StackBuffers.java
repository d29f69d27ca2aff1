/*
 * Class with a raw-typed Stack instance field and two static fields, a GeneralSecurityException
 * and a ZoneOffset, which are shared by every instance of the class.
 */
package app.matrix;

import app.format.dialog.MathJaxFragment;
import java.nio.IntBuffer;
import java.security.GeneralSecurityException;
import java.time.ZoneOffset;
import java.util.Stack;

public class StackBuffers {
    static GeneralSecurityException lastError;
    static ZoneOffset defaultOffset;

    /**
     * Raw type, so elements come back as plain Objects and need casts.
     */
    protected Stack stack;

    private MathJaxFragment lookup(UnsupportedOperationException unsupportedOperationError, UnsupportedClassVersionError unsupportedClassVersionError, Float aFloat) {
        return null;
    }

    final InstantiationError currentError() {
        return null;
    }

    synchronized IntBuffer toBuffer(Stack buffers) {
        return null;
    }
}
