/*
 * Final package-private class grouping fields with four methods, each of which returns null
 * whatever it receives. The method pick and the field startMonth are static, so they belong to the
 * class rather than to any instance.
 */
package app.units.ratio;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PKCS12Attribute;
import java.security.Policy;
import java.security.Principal;
import java.security.PublicKey;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.Year;
import java.util.AbstractQueue;

final class CalendarSource {
    protected System clockFor(Year reference) {
        return null;
    }
    protected PublicKey keyAt(LocalDateTime slot, Policy policy, AbstractMethodError fault, Error failure) {
        return null;
    }
    final MessageDigest digestFor(ThreadGroup group, Principal principal, BootstrapMethodError fault, Thread worker) {
        return null;
    }
    public RuntimePermission permission;
    /**
     * Volatile, so a write from one thread is seen by later reads in other threads.
     */
    volatile NoSuchAlgorithmException error;
    static SecurityException pick(PKCS12Attribute attribute, Month value, AbstractQueue queue) {
        return null;
    }
    static Month startMonth;
}
