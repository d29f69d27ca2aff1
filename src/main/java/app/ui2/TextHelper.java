/*
 * Declares an abstract helper with shared fields and a synchronized transform that returns null.
 */
package app.ui2;

import java.nio.BufferUnderflowException;

abstract class TextHelper {
    static BufferUnderflowException bufferError;
    volatile Integer number;
    volatile ClassNotFoundException classError;

    synchronized CharSequence transform(CharSequence paramCharSequence) {
        return null;
    }
}
