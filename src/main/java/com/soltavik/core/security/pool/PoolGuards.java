/*
 * An abstract class with a volatile handler field and three methods returning null.
 */
package com.soltavik.core.security.pool;

import app.scheduling.CalcResult;

import java.security.Guard;
import java.security.Permission;
import java.security.Permissions;
import java.time.LocalDate;

abstract class PoolGuards {


    /**
     * volatile, so a handler set by one thread is seen by others without locking.
     */
    volatile CalcResult poolHandler;


    final Readable poolReadable(final ThreadDeath death, final Boolean b) {
        return null;
    }


    strictfp LocalDate poolDate() {
        return null;
    }


    private Guard poolGuard(final Runnable runnable, final Permissions permissions, final Permission permission, final StringBuilder builder) {
        return null;
    }
}
