// Stand-in for Firebase Storage (com.google.firebase.storage): a path under the local folder that
// FirebaseStorage reads.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    /** Copies the stored file to the destination; the task fails when there is no such file. */
    public FileDownloadTask getFile(File destination) {
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            long total = 0;
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                total += n;
            }
            return new FileDownloadTask(new FileDownloadTask.TaskSnapshot(total), null);
        } catch (IOException e) {
            return new FileDownloadTask(null, e);
        }
    }
}
