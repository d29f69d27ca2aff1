/*
 * Public helper whose static factory and final instance method both return null and ignore any
 * arguments.
 */
package com.soltavik.c.a.security.keys;

import java.security.KeyStoreSpi;

public class KeyStoreHelper {

    static KeyStoreSpi createKeyStoreSpi(Number number, IllegalAccessError error, Runnable runnable) {
        return null;
    }

    final NegativeArraySizeException nullAccessFailure() {
        return null;
    }
}
