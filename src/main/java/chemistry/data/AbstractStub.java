/*
 * Abstract base with transient collection and key factory fields, a protection domain, a stored
 * security exception, and one private method that returns null.
 */
package chemistry.data;

import app.ui2.Cache;
import java.security.KeyFactory;
import java.security.ProtectionDomain;
import java.util.AbstractCollection;

abstract class AbstractStub {
    transient AbstractCollection collectionCache;
    transient KeyFactory keyFactory;
    private ProtectionDomain domain;
    protected SecurityException guardError;

    private IllegalMonitorStateException resolveStub(Cache cache) {
        return null;
    }
}
