/*
 * Abstract package-private base holding a text builder, a stored failure and a volatile date; each
 * of its four methods returns null as written.
 */
package app.presenter;

import app.format.dialog.DimensionFragment;

import java.nio.ByteOrder;
import java.security.BasicPermission;
import java.security.Signature;
import java.time.LocalDate;

abstract class StateHolder {

    public StringBuilder text;
    protected InstantiationException failure;
    /**
     * Volatile, so a date written by one thread is seen by later reads on any other.
     */
    volatile LocalDate date;

    static NullPointerException fromErrors(InternalError e, AssertionError e1, BasicPermission libraryPermission) {
        return null;
    }

    synchronized Integer toIndex(Object index) {
        return null;
    }

    public Integer measure(NoSuchMethodError e, DimensionFragment dimensionFragment,
                           StringBuffer cb) {
        return null;
    }

    synchronized ByteOrder byteOrderOf(String k, Signature v) {
        return null;
    }
}
