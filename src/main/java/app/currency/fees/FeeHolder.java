/*
 * Package-private final holder with two volatile fields and three lookups, each of which returns
 * null; dateOf is the only one that locks the instance.
 */
package app.currency.fees;

import app.ui2.CalcCallback;
import java.nio.BufferOverflowException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchProviderException;
import java.security.Policy;
import java.security.UnrecoverableEntryException;
import java.time.LocalDate;

final class FeeHolder {


    /**
     * Being volatile, a write to this field from one thread is visible to reads from other threads
     * without locking.
     */
    volatile Thread thread;
    volatile BufferOverflowException overflow;

    /**
     * Synchronized on the FeeHolder instance, so concurrent calls on the same holder run one at a
     * time.
     */
    synchronized LocalDate dateOf(Key key, NoSuchProviderException providerError, IncompatibleClassChangeError changeError, KeyStore store) {
       return null;
    }

    protected Object applyPolicy(CalcCallback callback, Policy policy) {
       return null;
    }

    public UnrecoverableEntryException loadEntry() {
       return null;
    }
}
