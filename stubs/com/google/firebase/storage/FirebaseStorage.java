// Stand-in for Firebase Storage (com.google.firebase.storage), a cloud service that is not rebuilt
// here. The bucket is a local folder: the system property "firebase.storage.dir" names it, and a
// download copies the file at the reference's path under that folder.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    /** The system property that names the local folder standing in for the bucket. */
    public static final String DIR_PROPERTY = "firebase.storage.dir";

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    /** The bucket URL is not used: every bucket is the one local folder. */
    public static FirebaseStorage getInstance(String url) {
        String dir = System.getProperty(DIR_PROPERTY);
        return new FirebaseStorage(dir == null ? null : new File(dir));
    }

    public StorageReference getReference() {
        return new StorageReference(root, "");
    }
}
