// Stands in for Firestore's core Query for one document path.
package core;

import com.google.firebase.firestore.DocumentReference;

public class QueryTarget {
    public final DocumentReference.Path path;

    private QueryTarget(DocumentReference.Path path) {
        this.path = path;
    }

    public static QueryTarget atPath(Object path) {
        return new QueryTarget((DocumentReference.Path) path);
    }
}
