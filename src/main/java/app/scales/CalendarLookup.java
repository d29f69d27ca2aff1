/*
 * Declares a synchronized per-instance lookup that takes a year-month and a key exception and
 * returns null.
 */
package app.scales;

import app.model.ExpressionList;
import java.security.UnrecoverableKeyException;
import java.time.YearMonth;

public class CalendarLookup {
    synchronized ExpressionList lookupCalendar(final YearMonth month, final UnrecoverableKeyException exception) {
        return null;
    }
}
