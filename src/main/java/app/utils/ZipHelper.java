/*
 * Extracts a zip archive into a directory. Each entry's canonical path is checked to stay under
 * the target's canonical path before anything is written. Directory entries are created, and file
 * entries are streamed to disk with their parent folders made first. The remaining methods return
 * null.
 */
package app.utils;

import com.soltavik.common.utils.AppLogger;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipHelper {
    private static final String TAG = "ZipUtils";

    private RuntimeException lastError;

    // Extracts every entry of the zip file into the target directory
    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        // The archive is closed in the outer finally even when an entry is rejected or a copy
        // fails, but files already written stay on disk.
        ZipFile zip = new ZipFile(zipFile);
        try {
            String targetPath = targetDirectory.getCanonicalPath();
            Enumeration<?> e = zip.entries();
            while (e.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) e.nextElement();
                if (AppLogger.DEBUG) {
                    AppLogger.debug(TAG, (Object) ("entry = " + entry));
                }
                File file = new File(targetDirectory, entry.getName());
                // Reject entries that would be written outside the target directory
                String filePath = file.getCanonicalPath();
                // Appending the separator stops a sibling from passing the prefix test. With a
                // target of /data/out, /data/out2/a fails while /data/out/a passes; an entry
                // resolving to the target itself is allowed.
                if (!filePath.equals(targetPath) && !filePath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Zip entry is outside of the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parent folders are created for each file because an entry may precede its
                    // directory entry or have none at all.
                    file.getParentFile().mkdirs();
                    InputStream in = zip.getInputStream(entry);
                    try {
                        OutputStream out = new FileOutputStream(file);
                        try {
                            org.apache.commons.io.IOUtils.copy(in, out);
                        } finally {
                            // The output is closed before the input, each in its own finally, so a
                            // failed copy still releases both streams.
                            out.close();
                        }
                    } finally {
                        org.apache.commons.io.IOUtils.closeQuietly(in);
                    }
                }
            }
        } finally {
            zip.close();
        }
    }

    public IndexOutOfBoundsException getIndexError() {

        return null;
    }

    public DataOutputStream getDataStream() {

        return null;
    }

    private Runtime createRuntime() {

        return null;
    }

    public OutOfMemoryError getMemoryError() {

        return null;
    }
}
