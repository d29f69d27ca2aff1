// Stand-in for Firebase Storage (com.google.firebase.storage): a download that is a file copy,
// done when the task is made.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    private FileDownloadTask(TaskSnapshot snapshot, Exception exception) {
        super(snapshot, exception);
    }

    static FileDownloadTask copy(File source, File destination) {
        if (source == null || !source.isFile()) {
            // Failures carry a FileNotFoundException here, or the raw IOException below, while
            // Firebase Storage fails a download with a StorageException.
            return new FileDownloadTask(null, new FileNotFoundException("no such object: " + source));
        }
        long bytes = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                bytes += n;
            }
        } catch (IOException e) {
            destination.delete();
            return new FileDownloadTask(null, e);
        }
        return new FileDownloadTask(new TaskSnapshot(bytes), null);
    }

    public static class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }
    }
}
