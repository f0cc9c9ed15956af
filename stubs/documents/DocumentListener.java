// Stands in for Firestore's document listener: turns a document event into a snapshot.
package documents;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

public class DocumentListener {
    private final TaskListener listener;

    public DocumentListener(DocumentReference document, TaskListener listener, int kind) {
        this.listener = listener;
    }

    public void onEvent(Map<String, Object> data, Exception error) {
        listener.onEvent(error == null ? new DocumentSnapshot(data) : null, error);
    }
}
