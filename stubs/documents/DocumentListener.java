// Stands in for Firestore's document listener: turns a document event into a snapshot.
package documents;

import c3.h_2;

import java.util.Map;

public class DocumentListener {
    private final TaskListener listener;

    public DocumentListener(DocumentRef document, TaskListener listener, int kind) {
        this.listener = listener;
    }

    public void onEvent(Map<String, Object> data, Exception error) {
        listener.onEvent(error == null ? new h_2(data) : null, error);
    }
}
