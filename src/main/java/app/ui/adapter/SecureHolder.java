/*
 * Abstract base class with transient fields for a worker, a signed object and a key-pair
 * generator, plus a public linkage-error field. Its three methods, createKeyRep, the static
 * computeChecksum and the private buildParameter, each return null, and nothing in this class
 * reads or writes the fields.
 */
package app.ui.adapter;

import java.security.DomainLoadStoreParameter;
import java.security.KeyRep;
import java.security.Principal;
import java.time.OffsetTime;

abstract class SecureHolder {

    transient Runnable worker;
    public LinkageError linkFailure;
    transient java.security.SignedObject signedPayload;
    transient java.security.KeyPairGenerator keyGenerator;

    protected KeyRep createKeyRep(ClassCastException e, Principal player) {
        return null;
    }

    static Integer computeChecksum(
            java.security.CryptoPrimitive signature,
            java.security.CodeSource codeSource
    ) {
        return null;
    }

    private DomainLoadStoreParameter buildParameter(
            OffsetTime time, Comparable source,
            SecurityException cause,
            java.security.PublicKey key
    ) {
        return null;
    }
}
