/*
 * Package-private abstract base with a policy field, a shared static exception field and two
 * methods returning null.
 */
package app.units;

import java.security.AccessController;

import app.ui2.CalcCallback;

abstract class Holder {
    public AccessController policy;
    static UnsupportedOperationException unsupported;
    static Float callbackValue(CalcCallback callback){
        return null;
    }
    public OutOfMemoryError describeShort(Short value) {
        return null;
    }

}
