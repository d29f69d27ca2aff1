/*
 * Package-private final holder of a public KeyStoreSpi field and a boxed count; getKey and
 * securityError both return null as written.
 */
package app.presenter;

import java.security.Key;
import java.security.KeyStoreSpi;
import java.time.DateTimeException;

final class KeyStoreHolder {

    public KeyStoreSpi keyStore;
    protected Long count;

    synchronized Key getKey(NoSuchFieldException e, CharSequence password) {
        return null;
    }


    final SecurityException securityError(DateTimeException e, Number session) {
        return null;
    }
}
