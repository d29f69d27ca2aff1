/*
 * Holds a class-loader field, a public float buffer and a static year field, with two methods that
 * each return null: computeDateTime, which locks the instance while it runs, and the final
 * buildBuffer.
 */
package app.core2;

import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.time.OffsetDateTime;

public class ThemeBundle {
    protected ClassLoader loader;
    public FloatBuffer floatBuffer;
    static java.time.Year year;

    synchronized OffsetDateTime computeDateTime(
            java.security.Principal sender,
            java.time.OffsetTime time,
            java.nio.CharBuffer buffer,
            EnumConstantNotPresentException cause
    ) {
        return null;
    }

    final LongBuffer buildBuffer(
            Math math,
            java.lang.Number value,
            java.security.MessageDigest digest,
            java.security.Policy policy
    ) {
        return null;
    }
}
