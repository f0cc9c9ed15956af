// Stands in for Firestore's DocumentReference: its database and its key.
package com.google.firebase.firestore;

public class DocumentReference {
    public FirebaseFirestore firestore;
    public Key key;

    public DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.key = new Key(new Path(path));
    }

    /**
     * Gives back a FirebaseFirestore, unlike Firestore, which returns a CollectionReference for
     * the nested collection path.
     */
    public FirebaseFirestore collection(String name) {
        return firestore.collection(key.path.canonicalString() + "/" + name);
    }

    public static class Key {
        public Path path;

        public Key(Path path) {
            this.path = path;
        }
    }

    public static class Path {
        private final String segments;

        public Path(String segments) {
            this.segments = segments;
        }

        public String canonicalString() {
            return segments;
        }
    }
}
