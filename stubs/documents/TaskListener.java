// Stands in for Firestore's get() listener: completes the get() task with the first snapshot or error.
package documents;

import c3.h_2;

import tasks.TaskSource;

public class TaskListener {
    private final TaskSource result;

    public TaskListener(TaskSource result, TaskSource registration, int kind) {
        this.result = result;
    }

    public void onEvent(h_2 snapshot, Exception error) {
        if (error != null) {
            result.setException(error);
        } else {
            result.setResult(snapshot);
        }
    }
}
