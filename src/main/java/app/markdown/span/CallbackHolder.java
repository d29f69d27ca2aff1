/*
 * Final, package-private class with two methods that ignore their arguments and return null; the
 * synchronized and strictfp modifiers do not change that result.
 */
package app.markdown.span;

import java.security.AlgorithmParameters;
import java.time.Clock;
import java.time.OffsetTime;
import java.time.YearMonth;

final class CallbackHolder {
    synchronized Void emptyVoid(OutOfMemoryError cornerRadius,
                                ClassNotFoundException sentinel, OffsetTime previous) {
        return null;
    }

    strictfp YearMonth emptyYearMonth(Clock startCoordinate, AlgorithmParameters p,
                                      StringBuilder nextPositionY, ArrayIndexOutOfBoundsException width) {
        return null;
    }
}
