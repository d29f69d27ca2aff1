/*
 * Holds one public Double field; its synchronized method ignores its four arguments and returns
 * null.
 */
package com.soltavik.c.a.security;

import java.security.KeyStoreException;

public class SecurityConfig {

    public Double value;

    synchronized Runnable createRunnable(AbstractMethodError error, Package pkg, KeyStoreException keyError, OutOfMemoryError memoryError) {
        return null;
    }
}
