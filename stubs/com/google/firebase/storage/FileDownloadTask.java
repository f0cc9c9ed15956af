// Stands in for Cloud Storage's FileDownloadTask; its result is the written file.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends Task {
    public FileDownloadTask addOnSuccessListener(OnSuccessListener<Object> listener) {
        addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Passes the task result as is, while Cloud Storage hands listeners a
                // FileDownloadTask.TaskSnapshot.
                listener.onSuccess(task.getResult());
            }
        });
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                listener.onFailure(task.getException());
            }
        });
        return this;
    }
}
