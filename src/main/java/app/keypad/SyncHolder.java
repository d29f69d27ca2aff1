/*
 * Final holder of a volatile link error, two static exception fields and a synchronized snapshot
 * that returns null.
 */
package app.keypad;

import java.security.InvalidAlgorithmParameterException;

final class SyncHolder {

    volatile UnsatisfiedLinkError linkError;
    static ArithmeticException lastArithmeticError;
    static InvalidAlgorithmParameterException pendingError;

    synchronized Cloneable snapshot() {
        return null;
    }
}
