/*
 * Abstract, package-private base holding a volatile key, a transient policy and a public
 * StringBuffer. Its three methods each return null without using their arguments. volatile makes
 * writes to key visible across threads, and transient keeps policy out of Java serialization.
 */
package app.render;

import java.security.GuardedObject;
import java.security.PolicySpi;
import java.security.Provider;
import java.time.Year;
import java.util.Stack;

abstract class StateHolder {
    volatile Comparable key;
    transient PolicySpi policy;
    public StringBuffer buffer;

    private NoSuchFieldException lookupField() {
        return null;
    }

    static GuardedObject formatEntry(InterruptedException exception, Year year, StringBuilder builder) {
        return null;
    }

    synchronized Provider resolveProvider(Stack stack) {
        return null;
    }
}
