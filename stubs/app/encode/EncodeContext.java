// Stand-in for the Firestore user-data parse context (outside code).
package app.encode;

import app.accumulate.UpdateAccumulator;
import app.model.PathSegments;

public class EncodeContext {
    public final UpdateAccumulator accumulator;
    public final PathSegments path;
    public final boolean inArray;

    public EncodeContext(UpdateAccumulator accumulator, PathSegments path, boolean inArray) {
        this.accumulator = accumulator;
        this.path = path;
        this.inArray = inArray;
    }

    public boolean isWrite() {
        return accumulator.source >= 1 && accumulator.source <= 3;
    }

    public RuntimeException createError(String reason) {
        String field = path == null || path.isEmpty() ? "" : " (found in field " + path + ")";
        return new IllegalArgumentException("Invalid data. " + reason + field);
    }
}
