// Stands in for Firestore's DocumentSnapshot: a document's data, null when it does not exist.
package app.remote;

import java.util.Map;

public class Snapshot {
    private final Map<String, Object> data;

    public Snapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
