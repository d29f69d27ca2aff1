/*
 * Extends Base with four fields for a thread-death error, a thread-local, a data input stream and
 * a descriptor.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.DataInputStream;
import java.io.FileDescriptor;

public class StreamRecord extends Base {
    public ThreadDeath threadDeath;
    protected ThreadLocal threadLocal;
    protected DataInputStream dataInput;
    protected FileDescriptor fileDescriptor;
}
