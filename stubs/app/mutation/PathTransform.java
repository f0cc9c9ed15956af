// Stand-in for the Firestore field transform (outside code).
package app.mutation;

import app.model.PathSegments;

public class PathTransform {
    public final PathSegments path;
    public final Object operation;

    public PathTransform(PathSegments path, Object operation) {
        this.path = path;
        this.operation = operation;
    }
}
