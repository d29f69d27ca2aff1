/*
 * Abstract base holding a shared static callback and the last InvalidKeyException. Its private
 * getQueue returns null.
 */
package app.history2;

import java.security.InvalidKeyException;
import java.util.ArrayDeque;

abstract class TaskQueueBase {

    static Runnable callback;


    private ArrayDeque getQueue() {
        return null;
    }

    protected InvalidKeyException lastError;
}
