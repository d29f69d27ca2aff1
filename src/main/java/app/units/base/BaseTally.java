/*
 * Abstract package-private base holding a volatile exception field; permission and zonedAt both
 * return null for any arguments.
 */
package app.units.base;

import java.time.MonthDay;
import java.time.ZonedDateTime;

abstract class BaseTally {
    volatile ArithmeticException tally;
    strictfp RuntimePermission permission() {
        return null;
    }
    final ZonedDateTime zonedAt(MonthDay value, Error error) {
        return null;
    }
}
