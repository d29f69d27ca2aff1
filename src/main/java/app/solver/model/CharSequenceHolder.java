/*
 * Holds a public character sequence; its synchronized access-context getter and private buffer
 * getter both return null without reading their arguments or the field.
 */
package app.solver.model;

import java.nio.LongBuffer;
import java.security.AccessControlContext;
import java.time.Month;
import java.util.Locale;

final class CharSequenceHolder {
    public CharSequence text;

    synchronized AccessControlContext getAccessContext(IllegalArgumentException exception, Class type, Locale locale) {
        return null;
    }

    private LongBuffer getLongBuffer(UnsupportedOperationException exception, Month month, Double number, Readable readable) {
        return null;
    }
}
