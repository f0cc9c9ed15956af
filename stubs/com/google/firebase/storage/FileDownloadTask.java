// Stands in for Cloud Storage's FileDownloadTask; its result is the written file.
package com.google.firebase.storage;

import Y1.i_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class FileDownloadTask extends i_2 {
    public FileDownloadTask addOnSuccessListener(OnSuccessListener<Object> listener) {
        o((i_2 task) -> {
            if (task.m()) {
                listener.onSuccess(task.j());
            }
        });
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        o((i_2 task) -> {
            if (!task.m()) {
                listener.onFailure(task.i());
            }
        });
        return this;
    }
}
