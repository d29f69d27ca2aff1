/*
 * Package-private holder that pairs cryptography-related state with two lookup methods. The
 * timestamp field is volatile, so a write from one thread is seen by reads on others. The
 * collections field is transient, so default serialization would skip it. compile holds the
 * instance lock while it runs.
 */
package app.engine;

import java.security.AlgorithmParametersSpi;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Timestamp;
import java.time.Year;
import java.util.Collections;

final class KeyBinding {

    transient Collections collections;

    synchronized Compiler compile(MessageDigest m, Year y) {
        return null;
    }

    public EnumConstantNotPresentException resolve(Enum n,
            AlgorithmParametersSpi a,
            Long cr,
            Timestamp tt) {
        return null;
    }

    volatile Timestamp stamp;
    private KeyStoreSpi spi;

    static NoSuchAlgorithmException algorithmError;
}
