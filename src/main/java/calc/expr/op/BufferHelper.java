/*
 * Abstract package-private base whose four methods each return null without reading their
 * parameters, giving subclasses null-returning defaults. toIntBuffer is final, so a subclass
 * cannot replace it, while the other three can be overridden.
 */
package calc.expr.op;

import app.format.dialog.DimensionFragment;
import app.format.dialog.ResultPopup;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.security.DigestInputStream;
import java.security.KeyStore;
import java.security.SignatureSpi;

abstract class BufferHelper {

    protected DigestInputStream openDigestStream(DimensionFragment fragment, ArithmeticException e, InheritableThreadLocal local) {
        return null;
    }

    final IntBuffer toIntBuffer(ProcessBuilder buf) {

        return null;
    }

    strictfp ByteBuffer buildBuffer(Readable readable, KeyStore store, Runtime runtime, SignatureSpi spi) {
        return null;
    }

    strictfp IllegalMonitorStateException buildState(BufferOverflowException overflow, ResultPopup popup, ClassNotFoundException e) {
        return null;
    }
}
