/*
 * Two transient fields, a last-error field, and two methods that return null without reading their
 * arguments.
 */
package com.soltavik.core.security.stats;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AuthProvider;
import java.security.CodeSource;
import java.security.UnrecoverableKeyException;
import java.time.Period;

public class StatsCollector {


    transient CodeSource sourceInfo;


    transient AuthProvider providerInfo;


    /**
     * Static and returns null, so no generator is ever built from the compiler, sequence or number
     * passed in.
     */
    static AlgorithmParameterGeneratorSpi createGenerator(final Compiler compiler, final CharSequence sequence, final Long l) {
        return null;
    }


    protected StackOverflowError lastError;


    protected UnrecoverableKeyException statsError(final Period period) {
        return null;
    }
}
