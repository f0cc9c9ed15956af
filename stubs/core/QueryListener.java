// Stands in for Firestore's QueryListener: looks the document up and hands the outcome to the listener.
package core;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class QueryListener implements Runnable {
    private final QueryTarget target;
    private final ExecutorListener listener;

    public QueryListener(QueryTarget target, ExecutorListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        Map<String, Object> data;
        try {
            data = FirebaseFirestore.find(target.path.canonicalString());
        } catch (Exception e) {
            listener.onEvent(null, e);
            return;
        }
        listener.onEvent(data, null);
    }
}
