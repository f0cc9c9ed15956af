// Stands in for a Cloud Storage reference: getFile copies the stored file to the target, on the main looper.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final String path;

    public StorageReference(String path) {
        this.path = path;
    }

    public FileDownloadTask getFile(File file) {
        FileDownloadTask task = new FileDownloadTask();
        new Handler(Looper.getMainLooper()).post(() -> {
            File stored = new File(System.getProperty("storage.root", "stubs/storage"), path);
            try {
                Files.copy(stored.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                // Fails with the raw IOException, where Cloud Storage reports a StorageException.
                task.setException(e);
                return;
            }
            task.setResult(file);
        });
        return task;
    }
}
