// Stands in for Firestore's core Query for one document path.
package core;

import app.store.DocumentRef;

public class QueryTarget {
    public final DocumentRef.Path path;

    private QueryTarget(DocumentRef.Path path) {
        this.path = path;
    }

    public static QueryTarget atPath(Object path) {
        return new QueryTarget((DocumentRef.Path) path);
    }
}
