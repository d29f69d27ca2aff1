/*
 * Holds a volatile guard, a static key error and two transient fields, plus two private selectors
 * that return null.
 */
package app.currency.rates;

import java.nio.ByteOrder;
import java.security.AccessControlException;
import java.security.CryptoPrimitive;
import java.security.Guard;
import java.security.KeyStoreException;
import java.security.UnrecoverableKeyException;

public class RateHolder {

    private NoSuchMethodError selectGuard(Guard guard, ByteOrder order)
    {
        return null;
    }

    /**
     * Static, so one value is shared by all RateHolder instances.
     */
    static UnrecoverableKeyException keyError;
    private CryptoPrimitive selectPrimitive(Math math, AccessControlException accessError, StringIndexOutOfBoundsException indexError, ThreadGroup group) {
      return null;
   }
    /**
     * Volatile, so assignments are visible to other threads without locking.
     */
    volatile Guard guard;
    /**
     * Transient fields are skipped by default Java serialization.
     */
    transient Compiler compiler;
    transient KeyStoreException lastStoreError;
}
