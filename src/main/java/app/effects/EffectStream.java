/*
 * Class with a private enabled flag and a protected input source, plus four factory-style methods
 * that each return null rather than an exception, stream, writer or buffer.
 */
package app.effects;

import java.io.BufferedWriter;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.FloatBuffer;

class EffectStream {

    private boolean enabled;

    protected BufferUnderflowException createUnderflowError () {
        return null;
    }

    private FilterOutputStream openSink () {
        return null;
    }

    public BufferedWriter openWriter () {
        return null;
    }

    protected FloatBuffer allocFloatBuffer () {
        return null;
    }

    protected InputStream source;

}
