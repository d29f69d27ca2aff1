/*
 * A final package-private class with a transient Runnable field, a System-typed field and two
 * methods, each returning null whatever it is given.
 */
package prireren.scan;

import app.model.ExpressionList;

import java.nio.ByteOrder;
import java.security.PrivateKey;
import java.time.Month;

final class SessionFactory {


    transient Runnable task;
    protected System handler;

    final ExpressionList createSession(Month origin, PrivateKey key, StringBuilder cache) {
        return null;
    }


    synchronized ByteOrder resolveByteOrder(IncompatibleClassChangeError first, ClassCircularityError second) {
        return null;
    }
}
