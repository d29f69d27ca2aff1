/*
 * Groups a static duration shared by all instances, an error, a stack and a cache, with one method
 * that returns null.
 */
package com.soltavik.core.security.pool;

import app.ui2.Cache;

import java.time.Duration;
import java.util.Stack;

public class PoolHolder {


    static Duration poolDuration;


    protected AssertionError poolAssertion() {
        return null;
    }


    public IllegalStateException poolError;


    protected Stack poolStack;


    protected Cache poolConfig;
}
