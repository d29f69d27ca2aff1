/*
 * Extends Base with a private Runnable. Its three getters, for an overflow error, a reader and an
 * initializer error, each return null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.BufferedReader;

public class ReaderHolder extends Base {
    private Runnable runnable;

    private StackOverflowError getStackOverflow() {
        return null;
    }

    public BufferedReader getBufferedReader() {
        return null;
    }

    protected ExceptionInInitializerError getInitializerError() {
        return null;
    }
}
