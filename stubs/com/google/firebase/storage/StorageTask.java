// Stand-in for Firebase Storage (com.google.firebase.storage): a finished task whose listeners
// chain, with progress reported once for the finished transfer.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public class StorageTask<T> extends Task<T> {

    protected StorageTask(T result, Exception exception) {
        super(result, exception);
    }

    @Override
    public StorageTask<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        super.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public StorageTask<T> addOnFailureListener(OnFailureListener listener) {
        super.addOnFailureListener(listener);
        return this;
    }

    public StorageTask<T> addOnProgressListener(final OnProgressListener<T> listener) {
        // A failed task reports no progress in this stub, while Firebase calls the listener as
        // bytes arrive, so partial counts reach it there.
        if (isSuccessful()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(getResult());
                }
            });
        }
        return this;
    }
}
