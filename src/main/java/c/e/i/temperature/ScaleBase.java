/*
 * Package-private abstract base with a public ProcessBuilder field, a static exception field and
 * two synchronized methods that each return null.
 */
package c.e.i.temperature;

import java.security.AccessControlException;

abstract class ScaleBase {
    public ProcessBuilder processBuilder;
    static ArithmeticException arithmeticError;

    synchronized StringIndexOutOfBoundsException indexFailure() {
        return null;
    }

    synchronized AccessControlException accessFailure(Runnable runnable) {
        return null;
    }
}
