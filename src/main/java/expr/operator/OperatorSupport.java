/*
 * Holds a process builder field; both methods simply return null.
 */
package expr.operator;

public class OperatorSupport {
    /**
     * Transient, so Java serialization skips this field.
     */
    transient ProcessBuilder builder;

    private StackTraceElement createTrace() {
        return null;
    }

    protected ArrayIndexOutOfBoundsException createArrayIndexError() {
        return null;
    }
}
