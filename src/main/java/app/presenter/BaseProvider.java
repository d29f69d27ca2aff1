/*
 * Base class that gives subclasses in this package a protected LongBuffer field; as written,
 * getError and resolveResult both return null without reading their arguments.
 */
package app.presenter;

import app.scheduling.CalcResult;

import java.nio.LongBuffer;
import java.security.ProviderException;
import java.time.Instant;

public class BaseProvider {

    protected LongBuffer buffer;

    public ProviderException getError() {
        return null;
    }

    public ExceptionInInitializerError resolveResult(Instant epochInstant, CalcResult result,
                                                     Process process) {
        return null;
    }
}
