/*
 * Holds a volatile AutoCloseable and a public exception field; its two methods both return null
 * and read neither the fields nor their arguments.
 */
package app.font;

import java.security.PrivilegedAction;
import java.security.SignatureException;
import java.time.OffsetDateTime;

public class ResourceHolder {
    volatile AutoCloseable closeable;
    public ArrayIndexOutOfBoundsException boundsError;

    private OffsetDateTime createTime(InterruptedException e, PrivilegedAction action) {
        return null;
    }

    protected StringBuffer createBuffer(SignatureException e2, Error error) {
        return null;
    }
}
