/*
 * Plain holder of text, an action, a package and one static KeyFactory shared across instances.
 */
package com.soltavik.c.a.policy;

import java.security.KeyFactory;
import java.security.PrivilegedExceptionAction;

public class KeyFactoryHolder {
    public CharSequence text;
    transient PrivilegedExceptionAction action;
    private Package pkg;
    static KeyFactory keyFactory;
}
