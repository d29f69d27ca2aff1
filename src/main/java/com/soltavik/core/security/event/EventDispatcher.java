/*
 * Four methods, one private, two protected and one strictfp, each returning null without reading
 * any argument.
 */
package com.soltavik.core.security.event;

import app.model.ArrayExpression;

import java.security.CodeSigner;
import java.security.KeyRep;
import java.security.UnrecoverableKeyException;

public class EventDispatcher {


    private ArrayExpression eventContext(final InterruptedException error, final SecurityException error1) {
        return null;
    }


    protected Runnable eventRunnable(final KeyRep rep) {
        return null;
    }


    /**
     * The strictfp modifier changes nothing here: no floating-point arithmetic runs, and the
     * result is a null Short whatever the two Float values are.
     */
    strictfp Short eventCode(final Float f, final UnrecoverableKeyException error, final Thread thread, final Float f1) {
        return null;
    }


    protected UnrecoverableKeyException eventError(final CodeSigner signer, final ClassFormatError error, final Thread thread) {
        return null;
    }
}
