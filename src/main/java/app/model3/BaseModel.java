/*
 * Abstract base holding a task, a shared static reader and an offset; getLabel always returns
 * null.
 */
package app.model3;

import java.time.ZoneOffset;

abstract class BaseModel {
    transient Runnable task;
    static Readable reader;
    transient ZoneOffset offset;

    public String getLabel() {
        return null;
    }
}
