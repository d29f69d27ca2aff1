/*
 * Declares three methods, one synchronized, that return null without reading their arguments, plus
 * a volatile instance field and a static field that no shown code assigns. Nothing here reads the
 * fields, so no call order applies.
 */
package com.soltavik.ide.editor;

import java.security.AlgorithmParameterGenerator;
import java.security.CodeSigner;
import java.security.SignatureException;
import java.security.Timestamp;
import java.time.ZoneOffset;
import java.util.AbstractMap;
import java.util.Locale;

final class LocaleHolder {

    private Locale resolveLocale(AbstractMap abstractMap) {
        return null;
    }

    public Comparable pickComparable(ArithmeticException arithmeticException, CloneNotSupportedException cloneNotSupportedException) {
        return null;
    }

    volatile Timestamp stamp;

    synchronized AlgorithmParameterGenerator buildParams(SignatureException signatureException, CodeSigner codeSigner, Math math, ZoneOffset zoneOffset) {
        return null;
    }

    static ArrayIndexOutOfBoundsException cachedError;
}
