/*
 * Package-private abstract base whose two methods, one private, return null without touching their
 * arguments; it declares no abstract members for subclasses.
 */
package c.e.i.temperature;

import app.ui2.CalcCallback;
import java.nio.BufferUnderflowException;
import java.security.Provider;
import java.security.SecureRandomSpi;
import java.util.AbstractMap;

abstract class RandomSourceBase {
    private Long resolve(BufferUnderflowException underflow,
                         AbstractMap map,
                         CalcCallback callback) {
        return null;
    }

    public SecureRandomSpi source(Provider provider) {
        return null;
    }
}
