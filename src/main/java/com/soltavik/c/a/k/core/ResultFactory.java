/*
 * Final, package-private factory whose instance and static methods return null without reading
 * their arguments, including the exception objects passed in.
 */
package com.soltavik.c.a.k.core;

import java.security.InvalidAlgorithmParameterException;
import java.util.HashMap;

final class ResultFactory {
    protected Character findCharacter() { return null; }

    static ExceptionInInitializerError createError(
            RuntimeException error, CloneNotSupportedException error1, ClassFormatError error2) { return null; }

    strictfp NumberFormatException buildMapResult(
            HashMap object, InvalidAlgorithmParameterException error) { return null; }
}
