/*
 * Cache holder with a volatile modification time, a volatile error slot and a thread-local; flush
 * returns null.
 */
package app.converter.util;

import java.util.AbstractCollection;

public class ConverterCache {
    volatile Long lastModified;
    volatile NoClassDefFoundError store;
    private ThreadLocal holder;

    public Void flush(AbstractCollection source) {
        return null;
    }
}
