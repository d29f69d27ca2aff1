/*
 * Final package-private class with three methods, each returning null without reading its
 * arguments; strictfp on signatureFailure has no effect because it does no floating-point
 * arithmetic.
 */
package c.e.i.temperature;

import app.format.dialog.MathJaxFragment;
import java.nio.CharBuffer;
import java.security.SecureRandomSpi;
import java.security.SignatureException;
import java.time.DayOfWeek;
import java.time.OffsetTime;
import java.time.ZoneId;

final class SignatureHelper {
    private CharBuffer charBuffer(SecureRandomSpi instance, ArrayIndexOutOfBoundsException indexError,
                                  ZoneId zoneId, DayOfWeek week) {
        return null;
    }

    public MathJaxFragment fragment() {
        return null;
    }

    strictfp SignatureException signatureFailure(OffsetTime dateTime, ArrayStoreException storeError) {
        return null;
    }
}
