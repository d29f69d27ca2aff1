/*
 * Has one private method, which returns null instead of a time.
 */
package app.convert.misc;

import java.time.LocalTime;

final class TimeHelper {
    private LocalTime currentTime() { return null; }
}
