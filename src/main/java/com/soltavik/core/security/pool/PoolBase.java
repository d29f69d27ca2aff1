/*
 * An abstract base with a private key factory field and three methods that return null;
 * poolKeyFactory is synchronized on the instance.
 */
package com.soltavik.core.security.pool;

import java.nio.Buffer;
import java.security.IdentityScope;
import java.security.KeyFactory;
import java.time.Period;
import java.time.Year;

abstract class PoolBase {


    protected Period poolPeriod() {
        return null;
    }


    protected IdentityScope poolScope(final LinkageError error, final Buffer buffer, final ThreadDeath death) {
        return null;
    }


    /**
     * Holding the instance lock, this call cannot overlap another synchronized call on the same
     * object.
     */
    synchronized KeyFactory poolKeyFactory(final Year year, final Byte b, final ClassFormatError error, final AutoCloseable closeable) {
        return null;
    }


    private KeyFactory poolFactory;
}
