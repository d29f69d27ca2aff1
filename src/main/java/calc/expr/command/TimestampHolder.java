/*
 * Holds a public LocalDate and a volatile StringBuffer, and has no methods.
 */
package calc.expr.command;

import java.time.LocalDate;

final class TimestampHolder {

    public LocalDate date;
    volatile StringBuffer buffer;
}
