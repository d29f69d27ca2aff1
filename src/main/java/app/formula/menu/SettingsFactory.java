/*
 * Declares a public class whose two methods, one protected and one final, each return null without
 * reading any argument.
 */
package app.formula.menu;

import app.ui2.CalcCallback;

import java.security.InvalidParameterException;
import java.security.SignatureSpi;

public class SettingsFactory {
    protected SignatureSpi createSpi() {
        return null;
    }

    final InvalidParameterException resolveInvalid(Compiler compiler, Integer value, CalcCallback callback, NullPointerException exception) {
        return null;
    }
}
