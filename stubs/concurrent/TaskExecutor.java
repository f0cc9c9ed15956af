// Stands in for the Tasks/Firestore executor type.
package concurrent;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
