/*
 * Holds a public error field and a NIO Buffer; it has no behaviour.
 */
package app.format.dialog;

import java.nio.Buffer;

abstract class BufferHolder {
    public IncompatibleClassChangeError error;
    public Buffer buffer;
}
