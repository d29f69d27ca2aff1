/*
 * Holds a volatile Runnable field shared across threads, plus a final lookup method that returns
 * null without reading its arguments.
 */
package c.e.i.time;

import java.nio.BufferUnderflowException;
import java.security.PermissionCollection;

public class TaskHolder {
    volatile Runnable task;

    final Integer lookup(BufferUnderflowException inputBufferEmpty,
                      ClassNotFoundException classNotFound,
                      PermissionCollection permissionCollection) {
        return null;
    }
}
