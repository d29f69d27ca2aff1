/*
 * Abstract package-private base type that carries a public character symbol and a time zone,
 * together with two synchronized accessors and one strictfp key-pair method.
 */
package app.matrix;

import java.security.KeyPair;
import java.security.PrivilegedExceptionAction;
import java.time.ZoneId;

abstract class BaseHolder {
    public Character symbol;
    public ZoneId zone;

    synchronized IllegalAccessException getAccessError() {
        return null;
    }

    synchronized Integer getIndex() {
        return null;
    }

    strictfp KeyPair createKeyPair(PrivilegedExceptionAction action, Character character) {
        return null;
    }
}
