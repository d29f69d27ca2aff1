/*
 * Stores history entries through FileStore, building a new FileStore from the inherited context on
 * every read and write, and reports ".class" as its extension.
 */
package app.history2;

import android.content.Context;

import app.database.FileStore;
import calc.mode.CalcMode;

import java.io.File;

public class FileCacheClass extends HistoryStore {

    public FileCacheClass(Context context, CalcMode mode) {
        super(context, mode);
    }

    @Override
    protected HistoryEntry readEntry(File file) {
        FileStore fileStore = new FileStore(context);
        // The object is loaded as Object and then cast, so a file holding any other type fails
        // here with ClassCastException.
        return (HistoryEntry) fileStore.loadFrom(file, Object.class);
    }

    @Override
    protected void writeEntry(File file, HistoryEntry entry) {
        FileStore fileStore = new FileStore(context);
        fileStore.writeFile(file, entry);
    }

    @Override
    protected String getExtension() {
        return ".class";
    }
}
