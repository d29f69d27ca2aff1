/*
 * Abstract source whose three methods take exception and security objects as plain arguments, do
 * not read them, and return null, leaving any real lookup to subclasses.
 */
package com.soltavik.c.a.k.core;

import app.ui2.CalcCallback;
import app.ui2.Cache;

import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.security.CodeSource;
import java.security.Key;
import java.security.KeyException;
import java.time.DateTimeException;
import java.util.Locale;

abstract class AbstractValueSource {
    /**
     * Private, so no subclass can override it, and any caller within this class gets null.
     */
    private ByteOrder resolveByteOrder(Locale locale, CodeSource source, ClassNotFoundException error, KeyException error1) { return null; }

    protected AssertionError assertionFailure;

    protected CalcCallback loadHolder(InstantiationException error, Key key, DateTimeException error1) { return null; }

    public ShortBuffer wrapBuffer(Cache cache, NoSuchMethodError error, AbstractMethodError error1) { return null; }
}
