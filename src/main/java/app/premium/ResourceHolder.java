/*
 * Holds a volatile CharSequence and a transient AutoCloseable. findError locks the instance and
 * returns null.
 */
package app.premium;

import java.security.CodeSource;
import java.security.UnrecoverableKeyException;

final class ResourceHolder {

    volatile CharSequence sequence;
    transient AutoCloseable autoCloseable;

    synchronized ReflectiveOperationException findError(UnrecoverableKeyException unrecoverableKeyException, CodeSource source) {
        return null;
    }
}
