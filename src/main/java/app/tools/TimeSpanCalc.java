/*
 * Public class keeping a transient parameter-error field and one synchronized method that locks
 * the instance yet returns null without reading its four arguments.
 */
package app.tools;

import java.math.BigInteger;
import java.nio.ReadOnlyBufferException;
import java.security.InvalidAlgorithmParameterException;
import java.time.Period;
import java.time.ZoneOffset;

public class TimeSpanCalc {

    transient InvalidAlgorithmParameterException paramError;

    synchronized ReadOnlyBufferException computeOffsetError (Period periodP, BigInteger bigIntegerP, NoSuchFieldError noSuchFieldError, ZoneOffset zoneOffset) {
        return null;
    }

}
