// Stands in for Firestore's get() listener: completes the get() task with the first snapshot or error.
package documents;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;

public class TaskListener {
    private final TaskCompletionSource result;

    /**
     * Ignores registration, which Firestore's get() uses to remove its listener after the first
     * event.
     */
    public TaskListener(TaskCompletionSource result, TaskCompletionSource registration, int kind) {
        this.result = result;
    }

    public void onEvent(DocumentSnapshot snapshot, Exception error) {
        if (error != null) {
            result.setException(error);
        } else {
            result.setResult(snapshot);
        }
    }
}
