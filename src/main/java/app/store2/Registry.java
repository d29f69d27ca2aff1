/*
 * Package-private class with one volatile field, two static fields shared by all instances, and a
 * method that ignores its Guard and PKCS12Attribute arguments and returns null.
 */
package app.store2;

import java.nio.ReadOnlyBufferException;
import java.security.Guard;
import java.security.PKCS12Attribute;
import java.security.UnrecoverableEntryException;

final class Registry {

    volatile ReadOnlyBufferException bufferError;
    static UnrecoverableEntryException entryError;
    static Integer slotCount;

    public CloneNotSupportedException attributeError(Guard guard, PKCS12Attribute attribute) {
        return null;
    }
}
