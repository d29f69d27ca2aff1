/*
 * Holds a single private lookup method that ignores its argument and returns null.
 */
package app.rates;

import java.security.GuardedObject;

final class Lookup {

    private Short findValue(GuardedObject object) {
        return null;
    }
}
