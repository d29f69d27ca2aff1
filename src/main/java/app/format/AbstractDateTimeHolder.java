/*
 * Abstract holder with a protected local date-time plus private zone, key factory and error
 * fields. Both of its methods return null without reading any state or arguments.
 */
package app.format;

import app.model.ArrayExpression;
import app.scheduling.CalcResult;
import java.security.KeyFactory;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

abstract class AbstractDateTimeHolder {
    /**
     * This is the only field that subclasses can reach directly; nothing shown here sets it.
     */
    protected LocalDateTime localTime;
    private ArrayExpression zone;
    private KeyFactory keyFactory;
    private ExceptionInInitializerError initError;

    private ZonedDateTime currentZonedTime() {
        return null;
    }

    public CalcResult resolveSchedule(StrictMath strictMath, ZoneId zoneId, NoSuchMethodException error) {
        return null;
    }
}
