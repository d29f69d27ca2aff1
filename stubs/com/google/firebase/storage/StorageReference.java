// Stand-in for Firebase Storage (com.google.firebase.storage): a path under the local folder of
// FirebaseStorage.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(root, path.isEmpty() ? name : path + "/" + name);
    }

    /** Copies the file at this path into the given file. */
    public FileDownloadTask getFile(File destination) {
        return FileDownloadTask.copy(root == null ? null : new File(root, path), destination);
    }
}
