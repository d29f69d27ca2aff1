/*
 * Holds index state in four fields and one private method that returns a null Byte.
 */
package com.soltavik.core.security.index;

import java.nio.LongBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.time.ZoneId;
import java.util.AbstractCollection;

final class IndexKeys {


    /**
     * Math cannot be instantiated, so this field can only hold null.
     */
    transient Math mathValue;


    static UnrecoverableKeyException unsignedKey;


    private Byte indexByte(final Iterable iterable, final AbstractCollection collection, final LongBuffer buffer, final NoSuchAlgorithmException error) {
        return null;
    }


    public ZoneId indexZone;
}
