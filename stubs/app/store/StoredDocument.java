// Stands in for Firestore's DocumentSnapshot under a second name.
package app.store;

import app.remote.Snapshot;

import java.util.Map;

public class StoredDocument extends Snapshot {
    public StoredDocument(Map<String, Object> data) {
        super(data);
    }
}
