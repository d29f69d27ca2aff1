/*
 * Package-private class whose single resolve method returns null for every input.
 */
package app.units.conversion;

import java.time.MonthDay;
import java.time.ZoneId;

final class ZoneResolver {

    public ZoneId resolve(Number weeks, MonthDay date) {
        return null;
    }
}
