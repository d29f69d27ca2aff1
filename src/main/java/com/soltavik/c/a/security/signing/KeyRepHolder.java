/*
 * Final holder of a private KeyRep and three other unset references, with no methods.
 */
package com.soltavik.c.a.security.signing;

import java.security.KeyRep;

final class KeyRepHolder {

    private KeyRep keyRep;
    transient Cloneable cloneableRef;
    protected NumberFormatException numberFormatError;
    transient Comparable comparableRef;
}
