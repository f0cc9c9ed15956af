// Stands in for Firestore's Executors (DIRECT_EXECUTOR runs on the calling thread).
package executor;

import concurrent.TaskExecutor;

public class ExecutorPool {
    public static TaskExecutor direct = new TaskExecutor();
}
