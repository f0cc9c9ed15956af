// Stands in for Firestore's QueryDocumentSnapshot: a document found by a query.
package c3;

import java.util.Map;

public class w_2 extends h_2 {
    public w_2(Map<String, Object> data) {
        super(data);
    }
}
