/*
 * Final holder of volatile, transient and static references, including a Cache from the app's UI
 * package shared by all instances; both methods return null.
 */
package com.soltavik.c.a.security.store;

import app.ui2.Cache;

import java.nio.CharBuffer;
import java.security.KeyFactory;
import java.security.PolicySpi;
import java.time.ZoneOffset;
import java.util.AbstractMap;

final class StoreHolder {

    volatile Appendable appendableRef;
    transient CharBuffer charBufferRef;
    static Cache policyContext;
    static AssertionError assertionError;

    /**
     * Static and independent of the holder's fields, so any arguments give null.
     */
    static PolicySpi createPolicy(KeyFactory factory, AssertionError error, ZoneOffset offset, NoClassDefFoundError classError) {
        return null;
    }

    synchronized Throwable throwableFromMap(AbstractMap map) {
        return null;
    }
}
