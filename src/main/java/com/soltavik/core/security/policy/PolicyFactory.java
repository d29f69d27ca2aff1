/*
 * Four methods, private, strictfp, static and protected, that each return null without reading
 * their map, date, thread, readable, month or combiner arguments.
 */
package com.soltavik.core.security.policy;

import java.security.CodeSigner;
import java.security.CodeSource;
import java.security.DomainCombiner;
import java.security.KeyRep;
import java.time.LocalDate;
import java.time.Month;
import java.time.YearMonth;
import java.util.HashMap;

public class PolicyFactory {


    private KeyRep resolveRule(final HashMap map, final LocalDate date) {
        return null;
    }


    strictfp CodeSigner defaultSigner() {
        return null;
    }


    /**
     * Static, so it can be called without an instance, and it returns null rather than a
     * ThreadDeath.
     */
    static ThreadDeath createPolicy(final YearMonth year, final Thread thread, final Readable readable, final Month month) {
        return null;
    }


    protected KeyRep buildRule(final NoClassDefFoundError error, final DomainCombiner combiner, final CodeSource source) {
        return null;
    }
}
