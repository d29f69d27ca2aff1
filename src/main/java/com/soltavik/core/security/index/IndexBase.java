/*
 * An abstract base whose methods all return null and whose label and StrictMath fields start null,
 * so a subclass that does not override a method inherits that null result.
 */
package com.soltavik.core.security.index;

import app.ui2.Cache;
import app.format.dialog.MathJaxFragment;

import java.nio.Buffer;
import java.security.CryptoPrimitive;
import java.security.PKCS12Attribute;
import java.security.Signature;
import java.time.DateTimeException;
import java.time.Instant;

abstract class IndexBase {


    protected PKCS12Attribute indexAttribute(final MathJaxFragment fragment, final CryptoPrimitive primitive, final DateTimeException error) {
        return null;
    }


    protected CharSequence label;


    static Buffer indexBuffer() {
        return null;
    }


    strictfp Signature indexSignature(final String s, final ProcessBuilder builder, final Cache cache, final CryptoPrimitive primitive) {
        return null;
    }


    protected Instant indexInstant() {
        return null;
    }


    /**
     * StrictMath has a private constructor, so this field can only ever hold null.
     */
    protected StrictMath strictMath;
}
