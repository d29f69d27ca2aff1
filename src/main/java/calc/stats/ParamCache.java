/*
 * Abstract package-private class with a transient cache field, volatile error and offset fields,
 * and a static defaultParams that returns null.
 */
package calc.stats;

import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.time.ZoneOffset;

abstract class ParamCache {
    transient Object cache;
    volatile NoSuchFieldException lookupError;
    volatile ZoneOffset offset;
    private InvalidKeyException keyError;

    static AlgorithmParameters defaultParams() {
        return null;
    }
}
