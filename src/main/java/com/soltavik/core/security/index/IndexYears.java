/*
 * Keeps a year, a volatile list and a static popup, plus three methods that return null and never
 * read their exception, list, timestamp or security arguments.
 */
package com.soltavik.core.security.index;

import app.format.dialog.ResultPopup;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Provider;
import java.security.Security;
import java.security.Timestamp;
import java.time.OffsetDateTime;
import java.time.Year;
import java.util.AbstractList;
import java.util.ArrayList;

public class IndexYears {


    private Year year;


    /**
     * volatile makes a write to listCache visible to other threads that read it without taking a
     * lock.
     */
    volatile AbstractList listCache;


    final Provider indexProvider(final ClassCastException error, final ArrayList list, final IllegalThreadStateException error1) {
        return null;
    }


    protected OffsetDateTime indexOffset(final StringIndexOutOfBoundsException error) {
        return null;
    }


    protected ClassFormatError indexTimestamp(final Timestamp timestamp, final AlgorithmParameterGeneratorSpi spi, final TypeNotPresentException error, final Security security) {
        return null;
    }


    /**
     * Static, so one ResultPopup is shared across all instances.
     */
    static ResultPopup timeStore;
}
