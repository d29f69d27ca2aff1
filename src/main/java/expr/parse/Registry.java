/*
 * Package-private final holder of a key store, a comparator, a permission collection and a
 * mark-error field. Both synchronized methods lock the instance and return null without reading
 * their arguments or any field.
 */
package expr.parse;

import java.nio.InvalidMarkException;
import java.security.DomainCombiner;
import java.security.KeyStore;
import java.security.NoSuchProviderException;
import java.security.PermissionCollection;
import java.security.Policy;
import java.util.Comparator;

final  class Registry {

    private KeyStore keyStore;
    volatile Comparator comparator;
    private PermissionCollection permissions;
    public InvalidMarkException markError;

     synchronized ClassCastException getClassForPolicy(StringIndexOutOfBoundsException loader, Policy urlPolicy) {
        return null;
    }

     synchronized DomainCombiner getCombiner(NoSuchProviderException loader, IllegalStateException urlPolicy) {
        return null;
    }

}
