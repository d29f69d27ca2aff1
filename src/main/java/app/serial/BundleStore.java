/*
 * Passes Serializable values across an Android Bundle. writeToBundle writes the value to a file in
 * the cache directory and stores only that file's path under the key. readFromBundle looks the
 * path up by the same key, loads the file back and can delete it afterwards.
 */
package app.serial;

import android.content.Context;
import android.os.Bundle;

import app.database.FileStore;

import com.soltavik.common.utils.AppLogger;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.Serializable;

public class BundleStore {

    private static final String TAG = "BundleSerial";

    private final File cacheDir;

    public BundleStore(Context context) {
        // The cache directory is fixed at construction, so later writes all land in the same
        // folder.
        this.cacheDir = context.getCacheDir();
    }

    private DataInputStream openStream() {
        return null;
    }

    protected InputStream getInputStream() {
        return null;
    }

    public <T> T readFromBundle(Bundle savedInstanceState, String key, Class<T> cls, boolean delete) {
        try {
            String file = savedInstanceState.getString(key);
            // A key that was never written yields null rather than an error.
            if (file == null) {
                return null;
            }
            FileStore serial = new FileStore(null);
            File f = new File(file);
            Object loaded = serial.loadFrom(f, cls);
            // With delete set, the file is removed only after a successful load, so the value can
            // be read only once.
            if (delete) {
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            }
            return (T) loaded;
        } catch (Exception e) {
            if (AppLogger.DEBUG) {
                AppLogger.log(TAG, "read: ", e);
            }
            return null;
        }
    }

    public void writeToBundle(Bundle outState, String key, Serializable value) {
        // The key doubles as the file name, so the same key always maps to the same path in the
        // cache directory.
        File file = new File(cacheDir, key);
        FileStore serial = new FileStore(null);

        serial.writeFile(file, value);

        outState.putString(key, file.getPath());
    }

    protected NotSerializableException getNotSerializableError() {
        return null;
    }

    public OutOfMemoryError getMemoryError() {
        return null;
    }

}
