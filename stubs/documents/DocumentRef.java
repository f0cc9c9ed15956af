// Stands in for Firestore's DocumentReference under a second name.
package documents;

import com.google.firebase.firestore.FirebaseFirestore;

public class DocumentRef extends app.store.DocumentRef {
    public DocumentRef(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }
}
