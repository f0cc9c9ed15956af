// Stand-in for the Firestore field path (outside code).
package app.model;

import java.util.ArrayList;
import java.util.List;

public class PathSegments {
    public final List<String> segments;

    public PathSegments(List<String> segments) {
        this.segments = segments;
    }

    public PathSegments append(String segment) {
        ArrayList<String> longer = new ArrayList<>(segments);
        longer.add(segment);
        return new PathSegments(longer);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /**
     * Segments are joined with dots exactly as stored, whereas a Firestore field path wraps any
     * segment that is not a plain identifier in backticks.
     */
    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
