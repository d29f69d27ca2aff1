/*
 * Abstract base whose four methods return null; two are typed with classes from the app's model
 * and dialog packages, so this package depends on those at compile time.
 */
package com.soltavik.c.a.security.provider;

import app.model.ExpressionList;
import app.format.dialog.DecimalFormatDialog;

import java.security.BasicPermission;
import java.security.KeyStoreException;
import java.time.LocalTime;

abstract class ProviderHolderBase {

    /**
     * Synchronized on the instance, so concurrent callers take turns even though nothing is
     * computed.
     */
    synchronized Boolean booleanFromProvider(Double value, KeyStoreException keyError, StrictMath math, Appendable appendable) {
        return null;
    }

    private ExpressionList createLocalBase(LocalTime time, NumberFormatException exception, Byte value) {
        return null;
    }

    public BasicPermission basicPermissionFromTime(ArithmeticException exception, Number number, LocalTime time, Throwable throwable) {
        return null;
    }

    synchronized DecimalFormatDialog providerBase(InstantiationError error, AssertionError assertionError) {
        return null;
    }
}
