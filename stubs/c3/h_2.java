// Stands in for Firestore's DocumentSnapshot (a = exists, c = getData).
package c3;

import app.store.StoredDocument;

import java.util.Map;

public class h_2 extends StoredDocument {
    public h_2(Map<String, Object> data) {
        super(data);
    }

    public boolean a() {
        return exists();
    }

    public Map c() {
        return getData();
    }
}
