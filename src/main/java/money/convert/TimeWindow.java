/*
 * Final class holding a static cutoff time and a transient handle; checkPolicy and resolveWindow
 * both return null without reading their arguments.
 */
package money.convert;

import app.ui2.CalcCallback;
import java.nio.CharBuffer;
import java.security.PermissionCollection;
import java.security.Policy;
import java.time.Duration;
import java.time.OffsetTime;

final class TimeWindow {

    static OffsetTime cutoff;

    final NoSuchMethodException checkPolicy(CalcCallback callback, CharBuffer buffer, Policy policy) {
        return null;
    }

    strictfp ClassFormatError resolveWindow(PermissionCollection value, Duration duration) {
        return null;
    }

    transient AutoCloseable handle;
}
