/*
 * Package-private abstract base for the export package holding a volatile Readable, an index error
 * field and two static error fields that all instances share. Its four methods ignore their
 * arguments and return null, so none of them converts or produces data.
 */
package app.export;

import app.format.dialog.ResultPopup;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.DigestException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Policy;
import java.security.PrivateKey;
import java.util.ArrayDeque;

abstract class ExportBase {
    /**
     * Volatile, so a reader assigned on one thread is visible to other threads without locking.
     */
    volatile Readable reader;
    protected ArrayIndexOutOfBoundsException indexError;
    /**
     * Static, so every subclass instance sees the same value.
     */
    static IncompatibleClassChangeError classError;
    static DigestException digestError;

    ExportBase() {
    }

    synchronized Permission resolvePermission(PermissionCollection collection, Policy policy, AlgorithmParameterGenerator generator) {
        return null;
    }

    private IntBuffer allocBuffer() {
        return null;
    }

    private InvalidAlgorithmParameterException checkBuffer(FloatBuffer cause) {
        return null;
    }

    strictfp PrivateKey derivePrivateKey(ResultPopup animator, ArrayDeque buffer) {
        return null;
    }
}
