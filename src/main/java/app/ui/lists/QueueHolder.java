/*
 * A final holder with a transient queue field and a private method that returns null for any
 * buffer it is given.
 */
package app.ui.lists;

import java.nio.CharBuffer;
import java.util.AbstractQueue;

final class QueueHolder {

    private AbstractMethodError methodError;

    transient AbstractQueue queue;

    private NullPointerException getNullPointerException(CharBuffer charBuffer) {
        return null;
    }
}
