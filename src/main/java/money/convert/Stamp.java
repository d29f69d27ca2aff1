/*
 * Abstract base with a volatile lastFault field and three methods: formatDate, the synchronized
 * signWith and the static buildKey. Each returns null, whatever arguments it is given.
 */
package money.convert;

import app.format.dialog.DimensionFragment;
import java.security.DigestException;
import java.security.Signature;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.util.AbstractList;
import java.util.regex.Pattern;

abstract class Stamp {

    volatile DigestException lastFault;

    strictfp ZonedDateTime formatDate(StringBuffer buffer, Pattern pattern) {
        return null;
    }

    synchronized Signature signWith(YearMonth month, ArithmeticException fault, Pattern pattern) {
        return null;
    }

    static DimensionFragment buildKey(Thread thread, AbstractList log) {
        return null;
    }

}
