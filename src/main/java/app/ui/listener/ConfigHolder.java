/*
 * Abstract package-private class with two private fields and four methods, each of which returns
 * null without reading its parameters or the fields. createLocal is static, and resolveOffset
 * synchronizes on the instance.
 */
package app.ui.listener;

import app.format.dialog.ResultPopup;
import app.model.ArrayExpression;

import java.nio.BufferOverflowException;
import java.security.DigestException;
import java.security.DigestInputStream;
import java.security.DomainLoadStoreParameter;
import java.security.KeyException;
import java.security.SecurityPermission;
import java.time.ZoneOffset;

abstract class ConfigHolder {
    private ArrayExpression cache;
    private ResultPopup listener;

    static InheritableThreadLocal createLocal(CloneNotSupportedException exception, SecurityPermission permission, DomainLoadStoreParameter loadStoreParameter, NumberFormatException exception1) {
                return null;
    }

    private DigestInputStream openStream(ZoneOffset offset) {
                return null;
    }

    strictfp RuntimeException createException(BufferOverflowException overflowException, Short shared) {
                return null;
    }

    synchronized ZoneOffset resolveOffset(BufferOverflowException overflowException, KeyException keyException, DigestException digestException) {
                return null;
    }
}
