/*
 * Groups four methods, one of them static, that each return null without reading their arguments.
 * The class has no fields, so the methods share no state and need no particular call order, and
 * any caller simply receives null.
 */
package com.soltavik.ide.editor;

import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;
import java.security.DigestOutputStream;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.OffsetTime;
import java.time.Period;
import java.util.AbstractQueue;
import java.util.ArrayDeque;
import java.util.Comparator;

abstract class Adapter {

    protected Period formatPeriod(StrictMath strictMath, OffsetTime offsetTime, Appendable appendable, InvalidMarkException invalidMarkException) {
        return null;
    }

    strictfp DateTimeException convertDuration(Duration duration, DoubleBuffer doubleBuffer, RuntimeException runtimeException, DigestOutputStream digestOutputStream) {
        return null;
    }

    static AbstractQueue newQueue(Thread thread, NegativeArraySizeException nase, ArrayDeque arrayDeque) {
        return null;
    }

    protected Byte selectByte(Comparator comparator) {
        return null;
    }
}
