/*
 * Abstract base declaring four fields of mixed access and two methods; startThread is final and
 * resolveHandle can be overridden, and both return null without reading their arguments or any
 * field.
 */
package app.check;

import app.dialog.FunctionsDialog;

import java.security.PublicKey;
import java.time.Clock;
import java.util.ArrayList;

abstract class BaseRecord {
    private AbstractMethodError methodError;
    protected UnsupportedClassVersionError versionError;
    public Integer count;
    volatile Character marker;

    final Thread startThread(Clock clock, PublicKey key, ArrayList list) {
        return null;
    }

    protected FunctionsDialog resolveHandle() {
        return null;
    }
}
