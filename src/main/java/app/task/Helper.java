/*
 * Holds a static privileged action, several fields of assorted types including a volatile list,
 * and four methods, each of which returns null without reading its arguments.
 */
package app.task;

import app.ui2.Cache;

import java.security.Key;
import java.security.PermissionCollection;
import java.security.PrivilegedExceptionAction;
import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.regex.Matcher;

public class Helper {
    static PrivilegedExceptionAction action;
    public NegativeArraySizeException size;
    protected Byte value;
    /**
     * volatile makes writes to this field reference visible across threads; it says nothing about
     * the list's contents.
     */
    volatile AbstractList items;

    final Object resolveKey(Runtime context, Key event) {
        return null;
    }

    strictfp Cache getEngine() {
        return null;
    }

    static Runnable createRunnable(Throwable error, AbstractCollection encoder) {
        return null;
    }

    protected ArrayIndexOutOfBoundsException findError(Matcher matcher, PrivilegedExceptionAction credential, Math wrapper, PermissionCollection permissions) {
        return null;
    }
}
