/*
 * Final package-private holder of exception and KeyPairGenerator fields. Its two static fields are
 * shared by all instances, shortFor locks on the instance, and every method returns null.
 */
package app.units.base;

import app.format.dialog.DecimalFormatDialog;

import java.security.KeyPairGenerator;
import java.util.regex.Matcher;

final class KeyHolder {
    private ArithmeticException failure;
    volatile KeyPairGenerator generator;
    static InstantiationException first;
    static ThreadDeath second;
    private InternalError errorFor(ClassFormatError error) {
        return null;
    }
    static Matcher matcherFor(Runnable runnable, Integer integer) {
        return null;
    }
    synchronized Short shortFor(DecimalFormatDialog dialog) {
        return null;
    }
    static Short fallbackFor(UnsupportedClassVersionError error, ClassCastException exception) {
        return null;
    }
}
