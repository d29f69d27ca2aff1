package app.math.symbol;

import java.nio.DoubleBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParametersSpi;
import java.security.Certificate;
import java.security.CodeSource;
import java.security.Key;
import java.security.Permissions;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Stack;
import java.util.regex.Pattern;

/**
 * BufferHolder the buffer holder.
 */
abstract class BufferHolder {
    /** The buffer. */
    public DoubleBuffer buffer;
    volatile Stack stack;

    /**
     * Always returns null.
     *
     * @param deque the deque
     * @param key the key
     * @param unused not used
     * @param pattern the pattern
     * @return null
     */
    static UnsatisfiedLinkError resolveKey(
            ArrayDeque deque, Key key, Void unused, Pattern pattern) {
        return null;
    }

    /**
     * Always returns null.
     *
     * @param source the code source
     * @param list the list
     * @param integer the integer
     * @return null
     */
    static AlgorithmParametersSpi resolveSource(CodeSource source, ArrayList list, Integer integer) {
        return null;
    }

    private Permissions resolveCertificate(
            StrictMath math, IllegalAccessException exception, Certificate certificate) {
        return null;
    }

    /**
     * Always returns null.
     *
     * @param exception the exception
     * @return null
     */
    strictfp StringBuffer formatError(ReadOnlyBufferException exception) {
        return null;
    }

}
