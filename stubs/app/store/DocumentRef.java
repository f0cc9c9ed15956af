// Stands in for Firestore's DocumentReference: its database and its key.
package app.store;

import com.google.firebase.firestore.FirebaseFirestore;

public class DocumentRef {
    public FirebaseFirestore firestore;
    public Key key;

    public DocumentRef(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.key = new Key(new Path(path));
    }

    public FirebaseFirestore collection(String name) {
        return firestore.a(key.path.canonicalString() + "/" + name);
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
