/*
 * Holds a public boxed Double and a static CodeSigner shared by every instance; lookup ignores its
 * arguments and returns null.
 */
package decimal.scale;

import java.security.CodeSigner;
import java.security.Security;

public class ValueHolder {

    public Double value;
    private ArrayStoreException arrayStore;
    private UnknownError lookup(java.lang.UnsatisfiedLinkError error, Security security, java.security.PrivilegedExceptionAction action) {
        UnknownError unknown = null;
        return unknown;
    }

    static CodeSigner signer;

}
