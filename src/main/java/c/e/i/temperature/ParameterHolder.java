/*
 * Has four methods, two of them static, and each returns null without reading any argument; the
 * only state is two private fields.
 */
package c.e.i.temperature;

import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameters;
import java.security.SecureClassLoader;
import java.security.SecurityPermission;
import java.time.LocalDateTime;
import java.util.ArrayList;

public class ParameterHolder {
    private Class type;
    private IllegalMonitorStateException monitorState;

    /**
     * Returns null for every input, so callers must check the result before use.
     */
    static IllegalAccessException accessFailure(ByteBuffer buffer, LocalDateTime dateTime) {
        return null;
    }

    /**
     * Static like accessFailure; none of its four arguments is read.
     */
    static SecurityPermission permission(Runtime runtime, ClassLoader loader,
                                         UnknownError errorUnknown,
                                         ReadOnlyBufferException errorReadOnly) {
        return null;
    }

    protected AlgorithmParameters parameters(Readable readable, SecureClassLoader classLoader, Long value) {
        return null;
    }

    public ArrayList list(ThreadLocal local, IllegalAccessError error) {
        return null;
    }
}
