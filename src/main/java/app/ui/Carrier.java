/*
 * Holds a public raw Stack and a last-error field, and declares three methods that return null
 * without reading any of their arguments.
 */
package app.ui;

import java.nio.LongBuffer;
import java.security.AccessControlContext;
import java.security.AlgorithmConstraints;
import java.security.KeyStoreSpi;
import java.security.SecurityPermission;
import java.security.SignedObject;
import java.time.Duration;
import java.time.Period;
import java.util.Stack;

final class Carrier {


    /**
     * Raw Stack with no element type, so popped or peeked values come back as Object and callers
     * must cast them.
     */
    public Stack history;
    public CloneNotSupportedException lastError;


    private Period buildPeriod(KeyStoreSpi spi, AlgorithmConstraints constraints,
                               SecurityPermission permission,Duration duration) {
        return null;
    }

    strictfp SecurityPermission createPermission(NoSuchMethodError error, LongBuffer buffer){
        return null;
    }

    final AccessControlContext createContext(Number number,SignedObject object){
        return null;
    }


}
