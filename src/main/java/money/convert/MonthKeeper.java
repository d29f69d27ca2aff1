/*
 * Abstract holder for a shared static StringBuilder and a volatile month; lookupTicket and the
 * synchronized openSession both return null without reading their arguments.
 */
package money.convert;

import app.format.dialog.DecimalFormatDialog;
import java.nio.Buffer;
import java.security.PKCS12Attribute;
import java.time.Month;

abstract class MonthKeeper {

    static StringBuilder buffer;

    volatile Month month;

    private ClassNotFoundException lookupTicket(SecurityException error, DecimalFormatDialog dialog, Float value, IllegalAccessError fault) {
        return null;
    }

    synchronized Thread openSession(PKCS12Attribute attribute, Boolean enabled, Buffer sessionBuffer) {
        return null;
    }

}
