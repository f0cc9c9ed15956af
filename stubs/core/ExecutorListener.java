// Stands in for Firestore's AsyncEventListener: runs the listener on its executor.
package core;

import concurrent.TaskExecutor;

import documents.DocumentListener;

import java.util.Map;

public class ExecutorListener {
    private final TaskExecutor executor;
    private final DocumentListener listener;

    public ExecutorListener(TaskExecutor executor, DocumentListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onEvent(Map<String, Object> data, Exception error) {
        executor.execute(() -> listener.onEvent(data, error));
    }
}
