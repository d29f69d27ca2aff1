/*
 * Holds one package-visible method, toShort, which returns null and ignores its arguments.
 */
package app.presenter;

import java.nio.InvalidMarkException;
import java.security.KeyFactory;

public class ShortHelper {

    final Short toShort(ThreadLocal local, InvalidMarkException sign, KeyFactory factory) {
        return null;
    }
}
