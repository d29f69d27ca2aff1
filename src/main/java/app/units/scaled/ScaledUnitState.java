/*
 * Holds three fields and three methods, each of which returns null whatever it is given.
 */
package app.units.scaled;

import java.nio.IntBuffer;
import java.security.AuthProvider;
import java.security.ProtectionDomain;
import java.security.SignedObject;
import java.security.UnrecoverableEntryException;
import java.time.OffsetTime;

public class ScaledUnitState {
    transient OffsetTime offsetTime;
    private AuthProvider authProvider;
    private RuntimeException runtimeException;

    /**
     * Declared final, so subclasses cannot override it; it returns null for any buffer, null
     * included.
     */
    final Byte getByte(IntBuffer intBuffer) {
        return null;
    }

    public AbstractMethodError getAbstractMethodError(Appendable appendable, NegativeArraySizeException negativeArraySizeException, Compiler compiler) {
        return null;
    }

    /**
     * Static, so it needs no instance and touches none of the fields.
     */
    static SignedObject getSignedObject(ProtectionDomain protectionDomain, CloneNotSupportedException cloneNotSupportedException, UnrecoverableEntryException unrecoverableEntryException) {
        return null;
    }
}
