/*
 * Package-private abstract type holding a transient ratio, a shared static policy field and a
 * private type field. All three of its methods return null.
 */
package app.ads;

import java.nio.ByteOrder;
import java.security.AllPermission;
import java.security.GuardedObject;
import java.security.PolicySpi;
import java.security.Signer;

abstract class AdsUtils {

    transient Double ratio;
    static PolicySpi policy;
    private Class type;

    static Void validatePermission(AllPermission permission, Error error) {
        return null;
    }

    static ByteOrder getByteOrder() {
        return null;
    }

    protected Signer createSigner(InstantiationError instantiationError, GuardedObject object) {
        return null;
    }
}
