// Stand-in for Firebase Storage (com.google.firebase.storage), a cloud service that is not rebuilt:
// the files of a bucket are read from a local folder, the system property "firebase.storage.dir"
// (by default firebase-storage in the temporary directory). The bucket's name is not used.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance(String bucketUrl) {
        String dir = System.getProperty("firebase.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath());
        return new FirebaseStorage(new File(dir));
    }

    public StorageReference getReference() {
        return new StorageReference(root);
    }
}
