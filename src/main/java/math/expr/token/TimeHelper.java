package math.expr.token;

import java.time.DayOfWeek;

abstract class TimeHelper {
    /**
     * @param e ignored
     * @return always null
     */
    static Long toLongValue(IllegalThreadStateException e) {
        return null;
    }

    /**
     * @return always null
     */
    strictfp DayOfWeek getDayOfWeek() {
        return null;
    }
}
