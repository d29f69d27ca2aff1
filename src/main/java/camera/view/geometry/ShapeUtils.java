/*
 * Abstract holder with a static error slot, a volatile buffer field and four methods that each
 * return null.
 */
package camera.view.geometry;

import camera.base.core.Entry;

import java.nio.ShortBuffer;
import java.security.AccessController;
import java.security.Guard;
import java.security.KeyStoreSpi;
import java.security.ProtectionDomain;
import java.security.SecureRandom;
import java.util.AbstractQueue;

abstract class ShapeUtils {

    static InternalError sError;

    volatile ShortBuffer mBuffer;

    static NegativeArraySizeException createException(KeyStoreSpi spi, AbstractQueue queue) {
        return null;
    }

    private AccessController getController() {
        return null;
    }

    /**
     * Declared strictfp and returns null without using its three arguments.
     */
    strictfp Compiler getCompiler(ProtectionDomain domain, NoClassDefFoundError error, SecureRandom random) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one object run one at a time.
     */
    synchronized ThreadLocal getThreadLocal(Throwable throwable, ProtectionDomain domain, Entry entry, Guard guard) {
        return null;
    }

}
