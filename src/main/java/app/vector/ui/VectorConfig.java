/*
 * Final class holding a public Byte field, scale, and a static method that returns null for any
 * arguments.
 */
package app.vector.ui;

import app.format.dialog.DimensionFragment;

import java.nio.CharBuffer;
import java.util.Collections;

final class VectorConfig {
    static Collections createSet(Error error, CharBuffer itemBuff, DimensionFragment message, Long currentTimeMillis) {
        return null;
    }

    public Byte scale;
}
