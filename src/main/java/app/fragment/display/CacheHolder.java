/*
 * Abstract holder of a volatile raw map and a volatile permission collection, with a synchronized
 * getAttribute that returns null.
 */
package app.fragment.display;

import java.security.PKCS12Attribute;
import java.security.PermissionCollection;
import java.util.AbstractMap;

abstract class CacheHolder {

    volatile AbstractMap cache;
    volatile PermissionCollection permissions;

     synchronized PKCS12Attribute getAttribute() {
        return null;
    }
}
