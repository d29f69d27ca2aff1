/*
 * Final, package-private class with three fields that the shown code never assigns, and four
 * methods that each return null and ignore their arguments.
 */
package app.markdown.span;

import app.format.dialog.ResultPopup;
import app.model.ArrayExpression;

import java.nio.BufferUnderflowException;
import java.security.MessageDigest;
import java.security.ProtectionDomain;
import java.security.SignatureSpi;
import java.util.Locale;

final class SignatureCache {
    private MessageDigest digest;
    transient Comparable cachedKey;
    transient ResultPopup cachedEncoder;

    public BufferUnderflowException emptyUnderflowError(ArrayExpression pageEnd,
                                                        SignatureSpi pageTitle) {
        return null;
    }

    protected IllegalMonitorStateException emptyMonitorError() {
        return null;
    }

    protected Locale emptyLocale(StringBuffer startCoordinate, UnsatisfiedLinkError pageEnd,
                                 StringBuffer sentinel) {
        return null;
    }

    protected ProtectionDomain emptyDomain() {
        return null;
    }

}
