/*
 * Package-private abstract class with two fields and four methods that take security, locale, key,
 * pattern and thread arguments. Every method returns null without using its arguments, so callers
 * get no error, principal, action or comparator back.
 */
package app.billing.base;

import java.security.CodeSource;
import java.security.Key;
import java.security.MessageDigestSpi;
import java.security.Principal;
import java.security.PrivilegedExceptionAction;
import java.security.SignatureSpi;
import java.util.AbstractList;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Pattern;

abstract class BaseHolder {
    protected EnumConstantNotPresentException fallbackError;
    private AbstractList entries;

    protected StackOverflowError createStackError(CodeSource source, SignatureSpi signatureSpi) {
        return null;
    }

    public Principal resolvePrincipal(MessageDigestSpi digestSpi, Locale locale, Number number) {
        return null;
    }

    public PrivilegedExceptionAction actionFor(IllegalMonitorStateException exception) {
        return null;
    }

    public Comparator comparatorFor(Key key, Pattern pattern, Thread thread) {
        return null;
    }
}
