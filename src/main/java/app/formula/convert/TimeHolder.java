/*
 * Final package-private class with exception-typed fields and a private method that returns null
 * without reading its arguments.
 */
package app.formula.convert;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;

final class TimeHolder {

    private ZonedDateTime toZonedDateTime(NullPointerException zoneID, LocalDateTime localDatetime, IllegalAccessException timeSinceEpoch, Integer nanoOfSecond) {
        return null;
    }

    transient ClassNotFoundException loadError;
    public NullPointerException pointerError;

}
