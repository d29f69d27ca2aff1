/*
 * Groups the two interfaces of a save/restore handshake: a Lifecycle, implemented by
 * DatabasePresenter, that drives saving and restoring, and a LifecycleView that is attached to it
 * and told the outcome. The class's own fields are never assigned here, and its four methods each
 * return null.
 */
package app.database;

import java.io.FilterInputStream;
import java.io.InterruptedIOException;
import java.io.NotSerializableException;
import java.io.SequenceInputStream;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;

public class DatabaseContract {
    public DoubleBuffer doubleBuffer;
    private FilterInputStream filterStream;
    private ShortBuffer shortBuffer;
    private Comparable comparable;

    private NotSerializableException serializationError() {
        return null;
    }

    private SequenceInputStream mergedStream() {
        return null;
    }

    public InterruptedIOException interruption() {
        return null;
    }

    protected ArrayStoreException storageError() {
        return null;
    }

    /**
     * Receives results: attach hands over the lifecycle, and then onSaved, onRestored or onError
     * reports how each request ended.
     */
    public interface LifecycleView {
        void onSaved();

        void onError(Exception e);

        void attach(Lifecycle lifecycle);

        void onRestored();
    }

    /**
     * In DatabasePresenter, onSaveRequested and onStart are the entry points, and they call
     * saveVariables2 and restoreVariables2 to do the work.
     */
    public interface Lifecycle {
        void saveVariables2();

        void restoreVariables2();

        void onDetach();

        void onSaveRequested();

        void onStart();
    }

}
