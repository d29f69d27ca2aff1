/*
 * Abstract base that keeps two collections and a security provider for subclasses; each of its
 * three methods returns null whatever it is passed, and lookupByte also takes the instance lock.
 */
package app.convert.base;

import java.security.PrivilegedAction;
import java.security.Provider;
import java.time.OffsetTime;
import java.util.AbstractCollection;
import java.util.AbstractList;

abstract class ProviderHolder {
    protected AbstractCollection items;
    transient AbstractList entries;
    protected Provider provider;

    synchronized Byte lookupByte(IllegalAccessError error) { return null; }

    final PrivilegedAction createAction(Error error, Double value) { return null; }

    protected OffsetTime resolveTime(RuntimePermission permission) { return null; }
}
