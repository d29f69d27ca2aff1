/*
 * Package-private abstract type holding a private date-time field and an exception lookup that
 * returns null.
 */
package app.currency.fees;

import java.time.LocalDateTime;

abstract class FeeDates {
    private LocalDateTime date;

     public Exception findException(StringBuilder builder, ClassNotFoundException notFound) {
        return null;
    }
}
