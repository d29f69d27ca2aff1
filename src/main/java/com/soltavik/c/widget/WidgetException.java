/*
 * Checked exception that the widget wrapper wraps in a RuntimeException on some reflective or
 * availability failures; its extra fields stay unset and its methods return null.
 */
package com.soltavik.c.widget;

import java.io.FileNotFoundException;
import java.io.ObjectOutputStream;

public class WidgetException extends Exception {

    protected Cloneable cloneableRef;
    private Iterable iterableRef;
    public ObjectOutputStream objectStream;

    protected FileNotFoundException fileNotFound() {
        return null;
    }

    public UnsupportedClassVersionError classVersionError() {
        return null;
    }

    private ObjectOutputStream createObjectStream() {
        return null;
    }
}
