/*
 * Abstract holder of a year-month, a key pair generator SPI and a mapped buffer, plus a shared
 * static default month.
 */
package app.units3;

import java.nio.MappedByteBuffer;
import java.security.KeyPairGeneratorSpi;
import java.time.YearMonth;

abstract class DatePeriod {
    private YearMonth month;
    public KeyPairGeneratorSpi generator;
    private MappedByteBuffer buffer;
    static YearMonth defaultMonth;

    private Integer lookupValue(final CharSequence value, final TypeNotPresentException exception) {
        return null;
    }
}
