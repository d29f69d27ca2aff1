/*
 * Keeps a shared static time value and a volatile error field, alongside two factory methods. Each
 * of the two methods returns null without reading its arguments.
 */
package app.codec;

import app.format.dialog.DecimalFormatDialog;
import app.scheduling.CalcResult;

import java.math.BigInteger;
import java.security.AlgorithmParametersSpi;
import java.security.GuardedObject;
import java.security.Permissions;
import java.time.OffsetTime;

public class ParamsFactory {
    static OffsetTime cachedTime;

    volatile UnsupportedClassVersionError lastVersionError;

    /**
     * Returns null for every input, so callers get no CalcResult from here.
     */
    public CalcResult createParams(AlgorithmParametersSpi spi, Number val2, BigInteger val1) {

        return null;
    }

    /**
     * Static, so it needs no instance, and it also returns null regardless of its four arguments.
     */
    static StrictMath createStrictMath(IllegalAccessError error, Permissions permissions,
                                       DecimalFormatDialog dialog, GuardedObject object) {

        return null;
    }
}
