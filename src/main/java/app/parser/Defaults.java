/*
 * Holds a static default BigDecimal and several exception-typed fields, plus a static formatValue
 * method that returns null whatever it is given.
 */
package app.parser;

import java.math.BigDecimal;
import java.nio.BufferUnderflowException;

public class Defaults {
    static BigDecimal DEFAULT_DECIMAL;
    protected BufferUnderflowException error;

    static String formatValue(Short number, System mode, StringBuffer buffer) {
        return null;
    }

    private SecurityException securityError;
    transient IndexOutOfBoundsException cachedError;

}
