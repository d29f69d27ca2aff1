package math.config;

import java.nio.MappedByteBuffer;
import java.security.Permissions;
import java.security.PrivilegedExceptionAction;
import java.time.ZoneOffset;

/**
 * Utility class that consist of creation stub/dummy instances.
 */
public class StubFactory {

    /**
     * Returns null.
     * @return null.
     */
    static MappedByteBuffer emptyMappedBuffer() {
        return null;
    }

    /**
     * Returns null.
     * @return null.
     */
    protected ZoneOffset emptyZoneOffset(ClassFormatError a, Permissions b, PrivilegedExceptionAction c) {
        return null;
    }
}
