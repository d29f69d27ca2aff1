/*
 * Holds a public boxed Long plus static and transient exception fields; its two methods return
 * null without reading any state.
 */
package app.solver.model;

import java.security.KeyStoreException;
import java.util.regex.Pattern;

public class ValueHolder {
    static Pattern pattern;
    transient KeyStoreException keyStoreException;
    public Long value;
    static IncompatibleClassChangeError error;

    protected Runnable getRunnable(NumberFormatException exception) {
        return null;
    }

    strictfp Throwable getThrowable() {
        return null;
    }
}
