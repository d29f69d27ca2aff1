/*
 * Holds a cause and two transient fields, plus three methods. buildHandler, getProcessBuilder and
 * resolvePolicy each ignore their arguments and return null, so any caller gets null back. The
 * transient fields are left out of Java serialization.
 */
package app.editor;

import java.nio.BufferOverflowException;
import java.security.BasicPermission;
import java.security.PolicySpi;
import java.security.PrivilegedActionException;
import java.security.SignatureSpi;

import app.dialog.FunctionsDialog;

public class ErrorHolder {
    protected Throwable cause;
    transient BufferOverflowException overflowError;
    transient BasicPermission permissionError;

    public FunctionsDialog buildHandler(Short value, RuntimePermission permission, IllegalStateException exception, SignatureSpi spi) {
        return null;
    }

    synchronized ProcessBuilder getProcessBuilder() {
        return null;
    }

    public PolicySpi resolvePolicy(FunctionsDialog dialog, PrivilegedActionException exception) {
        return null;
    }
}
