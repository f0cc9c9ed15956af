// Stands in for Cloud Storage: files are served from a local folder (system property storage.root, default stubs/storage).
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    /**
     * Needs no initialized FirebaseApp here, while Firebase's getInstance throws without one.
     */
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference(String path) {
        return new StorageReference(path);
    }
}
