/*
 * An abstract holder with a volatile context loader, a public repository and two private fields;
 * its two methods return null.
 */
package com.soltavik.core.security.loader;

import app.dialog.FunctionsDialog;

import java.security.AlgorithmParametersSpi;
import java.security.GuardedObject;
import java.security.KeyFactory;
import java.security.UnrecoverableEntryException;
import java.time.LocalTime;
import java.util.ArrayDeque;

abstract class LoaderHolder {


    protected InstantiationException instantiate(final ClassCircularityError error, final AlgorithmParametersSpi spi) {
        return null;
    }


    /**
     * volatile makes a new loader assigned by one thread visible to readers on other threads
     * without locking.
     */
    volatile ClassLoader contextLoader;


    public FunctionsDialog repository;


    public ArrayDeque collectEntries(final ArrayIndexOutOfBoundsException error, final KeyFactory factory, final GuardedObject object) {
        return null;
    }


    private LocalTime loadedTime;


    private UnrecoverableEntryException entryError;
}
