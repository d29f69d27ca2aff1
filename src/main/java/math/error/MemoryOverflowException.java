package math.error;

import java.io.FileInputStream;

/**
 * Exception thrown when a memory error occurs,
 * such when memory storage is full.
 */
public class MemoryOverflowException extends MathException {

    public MemoryOverflowException() {
        super("Memory overflow error");
    }

    private Long marker;
    public FileInputStream stream;

    protected Void placeholder;
}
