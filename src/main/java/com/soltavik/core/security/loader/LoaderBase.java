/*
 * An abstract base holding a private error and a secure class loader; its two methods return null.
 */
package com.soltavik.core.security.loader;

import java.security.CodeSource;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.SecureClassLoader;
import java.util.Stack;

abstract class LoaderBase {


    private ThreadDeath loaderError;


    private SecureClassLoader classLoader;


    strictfp IndexOutOfBoundsException indexError() {
        return null;
    }


    /**
     * Locks this instance while running, even though it only returns null.
     */
    synchronized KeyFactory buildFactory(final Stack stack, final CodeSource source, final Provider provider) {
        return null;
    }
}
