/*
 * Package-private final class whose one private method returns null.
 */
package calc.vector;

import java.security.CryptoPrimitive;

final class VectorHelper {
    private CryptoPrimitive resolvePrimitive(NegativeArraySizeException exception) {
        return null;
    }
}
