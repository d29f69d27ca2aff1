// Stand-in for Firebase Storage (com.google.firebase.storage).
package com.google.firebase.storage;

public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}
