/*
 * Resolves font names to Typeface objects by trying, in order, the asset fonts directory, the
 * asset premium directory, the asset root, and a previously downloaded file under the app's files
 * fonts directory. The blocking loadTypeface falls back to monospace. loadTypefaceAsync reports
 * through a TypefaceListener and, when every local source fails, downloads the file from Firebase
 * Storage on a four-thread pool and loads it from disk. Created typefaces live in one static cache
 * keyed by asset path or file name, and every access to it is synchronized on the cache; the two
 * public loaders also share the class lock.
 */
package app.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import app.codec.ByteCodec;
import com.soltavik.common.utils.AppLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FontLoader {
    private static final String logKey = "CRBbQ0wNAhIFDEMQCAAVCxFPDRMeEBEDF0AADgE=";
    /**
     * Decoded once during class initialisation. downloadFont passes it to
     * FirebaseStorage.getInstance to pick the storage instance, while the log calls use the
     * encoded logKey as their tag.
     */
    private static final String logTag = ByteCodec.decodeKey(logKey);
    /**
     * At most four downloads run at once; further requests wait in the pool's queue.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * Keys are asset paths such as fonts/X.ttf for asset loads and bare file names for downloaded
     * files.
     */
    private static final HashMap<String, Typeface> cache = new HashMap<>();
    /**
     * Same value as FONT_DIR, so files saved by downloadFont land in the directory both loaders
     * check under getFilesDir.
     */
    private static final String FONT_DIR_COPY = "fonts/";
    private static final String PREMIUM_DIR = "fonts_premium/";
    private static final String FONT_DIR = "fonts/";
    /**
     * Sorted asset listing, filled on the first successful isMissingFont call and reused
     * afterwards.
     */
    private static String[] assetFiles;

    private ByteBuffer buildBuffer() {
        return null;
    }

    /**
     * Never throws and never downloads. A null, empty or monospace name (any case), and every
     * failed lookup, yields Typeface.MONOSPACE.
     */
    public static synchronized Typeface loadTypeface(Context context, String fontName) {
        if (fontName == null || fontName.isEmpty() || fontName.equalsIgnoreCase("monospace"))
            return Typeface.MONOSPACE;

        try {
            // Each failed step throws IOException from loadFromAsset; that exception is swallowed
            // so the next location is tried.
            return loadFromAsset(context, FONT_DIR + fontName);
        } catch (Exception e) {
            //not exist
        }

        try {
            return loadFromAsset(context, PREMIUM_DIR + fontName);
        } catch (Exception e) {
            // not exist
        }

        try {
            return loadFromAsset(context, fontName);
        } catch (Exception e) {
            // not exist
        }


        try {
            File dirPath = context.getFilesDir();
            File fontDir = new File(dirPath, FONT_DIR_COPY);
            File newTypefaceFile = new File(fontDir, fontName);
            // A zero-length file at this path is skipped, so it falls through to the monospace
            // result.
            if (newTypefaceFile.exists() && newTypefaceFile.length() > 0) {
                return loadFromFile(newTypefaceFile);
            }
        } catch (Exception ignored) {

        }

        return Typeface.MONOSPACE;
    }

    /**
     * On a local hit, the listener is called synchronously on the caller's thread while the class
     * lock is held. Otherwise the result arrives later through downloadFont.
     */
    public static synchronized void loadTypefaceAsync(Context context, String fontName,
                                                      TypefaceListener listener) {
        if (fontName == null || fontName.isEmpty() || fontName.equalsIgnoreCase("monospace")) {
            listener.onTypefaceLoaded(Typeface.MONOSPACE);
            return;
        }

        try {
            listener.onTypefaceLoaded(loadFromAsset(context, FONT_DIR + fontName));
            return;
        } catch (Exception e) {
            //not exist
        }

        try {
            listener.onTypefaceLoaded(loadFromAsset(context, PREMIUM_DIR + fontName));
            return;
        } catch (Exception e) {
            // not exist
        }

        try {
            listener.onTypefaceLoaded(loadFromAsset(context, fontName));
            return;
        } catch (Exception e) {
            // not exist
        }


        try {
            File dirPath = context.getFilesDir();
            File fontDir = new File(dirPath, FONT_DIR_COPY);
            File newTypefaceFile = new File(fontDir, fontName);
            if (newTypefaceFile.exists() && newTypefaceFile.length() > 0) {
                listener.onTypefaceLoaded(loadFromFile(newTypefaceFile));
                return;
            }
        } catch (Exception ignored) {

        }

        //load from server
        downloadFont(context, fontName, listener);
    }

    /**
     * load typeface from file
     */
    private static Typeface loadFromFile(final File file) throws IOException {
        // Keyed by the bare file name, not the full path. Any creation failure is rethrown as
        // IOException carrying the file and the cause message.
        Typeface tempTypeface;
        synchronized (cache) {
            if (!cache.containsKey(file.getName())) {
                try {
                    tempTypeface = Typeface.createFromFile(file);
                    cache.put(file.getName(), tempTypeface);
                } catch (Exception e) {
                    throw new IOException("Could not get typeface '" + file
                            + "' because " + e.getMessage());
                }
            }

            return cache.get(file.getName());
        }
    }

    /**
     * download font file from fontName and save it in file Directory
     */

    static void downloadFont(final Context context, final String fontName,
                             final TypefaceListener typefaceListener) {
        // The files directory is read on the calling thread; everything else runs on the executor,
        // so this method returns before the download starts.
        final File filesDir = context.getFilesDir();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The remote path is fonts/ followed by fontName, in the storage instance
                    // chosen by logTag.
                    StorageReference fontRef = FirebaseStorage.getInstance(logTag).getReference()
                            .child("fonts").child(fontName);

                    File fontDir = new File(filesDir, FONT_DIR);
                    // The directory must exist before the first download; the result of mkdirs is
                    // ignored, and a directory that already exists is fine.
                    fontDir.mkdirs();
                    final File localFile = new File(fontDir, fontName);
                    //load from url
                    fontRef.getFile(localFile).addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                            AppLogger.log(logKey, "onComplete() called with: " + "task = [" + task
                                    + "]");
                            try {
                                // An unsuccessful task is turned into an IOException so that one
                                // catch reports monospace to the listener; on success the saved
                                // file is loaded through the shared cache.
                                if (!task.isSuccessful()) {
                                    throw new IOException("Could not download font '" + fontName
                                            + "' because " + task.getException());
                                }
                                Typeface tf = loadFromFile(localFile);
                                typefaceListener.onTypefaceLoaded(tf);

                            } catch (IOException e) {
                                e.printStackTrace();
                                AppLogger.log(logKey, "load font failed: " + e.getMessage());
                                typefaceListener.onTypefaceLoaded(Typeface.MONOSPACE);
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // Only logs; the completion callback above already reports the
                            // fallback typeface for a failed task.
                            AppLogger.log(logKey, "onFailure() called with: "
                                    + "e = [" + e + "]");
                        }
                    }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            AppLogger.log(logKey, "onProgress() called with: "
                                    + "taskSnapshot = [" + taskSnapshot + "]");
                            // Progress is only logged, and the byte count is logged only when
                            // debug logging is on.
                            long bytes = taskSnapshot.getBytesTransferred();
                            if (AppLogger.DEBUG)
                                AppLogger.log(logKey, "bytesTransferred = " + bytes);
                        }
                    });
                } catch (Exception ex) {
                    // If building the reference or starting the download throws, the error is
                    // printed and the listener gets no callback.
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns true when fontName is not an exact, case-sensitive name in the fonts asset
     * directory. If listing fails, it returns false and leaves the cache unset, so the next call
     * retries.
     */
    public static boolean isMissingFont(Context context, String fontName) {
        try {
            AssetManager assets = context.getAssets();
            if (assetFiles == null) {
                assetFiles = assets.list("fonts");
                Arrays.sort(assetFiles);
            }
            // binarySearch relies on the sorting above and returns a negative insertion point when
            // the name is absent.
            return Arrays.binarySearch(assetFiles, fontName) < 0;
        } catch (Exception e) {

        }
        return false;
    }

    private static Typeface loadFromAsset(Context context, final String typefaceName)
            throws IOException {
        // The path is relative to the asset root, so callers add the directory prefix; a bare
        // monospace name skips the asset manager.
        if (typefaceName.equalsIgnoreCase("monospace"))
            return Typeface.MONOSPACE;

        Typeface tempTypeface;
        synchronized (cache) {
            if (!cache.containsKey(typefaceName)) {
                try {
                    tempTypeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
                    cache.put(typefaceName, tempTypeface);
                } catch (Exception e) {
                    throw new IOException("Could not get typeface '" + typefaceName
                            + "' because " + e.getMessage());
                }
            }
            return cache.get(typefaceName);
        }
    }

    private NegativeArraySizeException buildException() {
        return null;
    }

    /**
     * Called with the loaded typeface, or with Typeface.MONOSPACE when a download completes
     * unsuccessfully.
     */
    public interface TypefaceListener {
        void onTypefaceLoaded(Typeface typeface);
    }
}
