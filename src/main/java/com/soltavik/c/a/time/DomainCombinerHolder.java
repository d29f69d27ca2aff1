/*
 * Public holder of a raw HashMap registry and a static circularity error, with one static and
 * three instance methods that return null whatever they receive.
 */
package com.soltavik.c.a.time;

import app.ui2.Cache;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DomainCombiner;
import java.security.Guard;
import java.security.Principal;
import java.time.Instant;
import java.util.Collections;
import java.util.HashMap;

public class DomainCombinerHolder {
    public DomainCombinerHolder() {
    }

    /**
     * Raw HashMap, so keys and values are unchecked Objects.
     */
    protected HashMap registry;

    static AlgorithmParameterGeneratorSpi openParams(AutoCloseable closeable, Cache cache) { return null; }

    static ClassCircularityError cycleError;

    strictfp Byte toByte(AssertionError error, Instant object,
                         ClassNotFoundException error1, ClassCircularityError error2) { return null; }

    strictfp Math toMath(Collections object) { return null; }

    synchronized DomainCombiner createCombiner(Principal inputSD, Guard arguments) {
        return null;
    }
}
