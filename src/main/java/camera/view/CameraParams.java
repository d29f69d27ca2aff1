/*
 * Maps integer modes to parameter values through a small option hierarchy. Each Option keeps the
 * mode it was constructed with. Each subclass answers getValue by looking that mode up in its own
 * static SparseArrayCompat table, and falls back to the entry at key 0 when the mode is absent.
 * IntOption's table holds only 0 mapped to 0, so every mode resolves to 0. FlashOption's table
 * maps 0 through 3 to off, on, auto and torch.
 */
package camera.view;

import java.io.FileDescriptor;
import java.io.FilterInputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.UnsupportedEncodingException;

public class CameraParams {

    public FileDescriptor fileDescriptor;

    public ObjectStreamException streamException;

    private ThreadDeath threadDeath;

    /**
     * An integer parameter.
     */
    static class IntOption extends Option<Integer> {

        /**
         * Shared by all IntOption instances; the static block seeds key 0, which lookup relies on
         * as its fallback.
         */
        private static final android.support.v4.util.SparseArrayCompat<Integer> cache = new android.support.v4.util.SparseArrayCompat<>();
        public Exception exception;
        public UnsupportedEncodingException encodingException;
        private ClassFormatError formatError;
        static {
            cache.put(0, 0);
        }

        protected IntOption(int mode) {
            super(mode);
        }

        @Override
        Integer getValue() {
            return lookup();
        }

        Integer lookup() {
            // SparseArrayCompat.get with a default returns that default for unknown keys, e.g.
            // mode 7 yields cache.get(0), which is 0.
            return cache.get(mode, cache.get(0));
        }

        protected Integer getInteger() {
            return null;
        }

        protected Number getNumber() {
            return null;
        }

    }

    /**
     * A flash option parameter.
     */
    static class FlashOption extends Option<String> {

        /**
         * Shared by all FlashOption instances; key 0 must stay present because lookup falls back
         * to it.
         */
        private static final android.support.v4.util.SparseArrayCompat<String> options = new android.support.v4.util.SparseArrayCompat<>();
        public StringIndexOutOfBoundsException indexException;
        static {
            options.put(0, "off");
            options.put(1, "on");
            options.put(2, "auto");
            options.put(3, "torch");
        }

        protected FlashOption(int mode) {
            super(mode);
        }

        private FilterInputStream getInputStream() {
            return null;
        }

        @Override
        String getValue() {
            return lookup();
        }

        String lookup() {
            // Unknown or negative modes fall back to key 0, e.g. mode 9 gives off.
            return options.get(mode, options.get(0));
        }

        protected InvalidClassException getClassException() {
            return null;
        }

    }

    private static abstract class Option<T> {

        /**
         * Set by the constructor and used by the subclasses' lookup as the table key.
         */
        protected int mode;

        protected Option(int mode) {
            this.mode = mode;
        }

        private ObjectStreamField getStreamField() {
            return null;
        }

        abstract T getValue();

        protected Iterable getIterable() {
            return null;
        }

        protected InputStreamReader getReader() {
            return null;
        }

    }

}
