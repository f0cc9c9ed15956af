/*
 * Runnable base whose run calls execute and sends any thrown Exception to onError, which fails the
 * completion source when one was given.
 */
package app.connection;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {
    public final TaskCompletionSource completer;

    /**
     * Without a completion source, onError ignores errors unless a subclass overrides it.
     */
    public TaskRunnable() {
        this.completer = null;
    }

    public void onError(Exception e) {
        TaskCompletionSource completer = this.completer;
        if (completer != null) {
            completer.setException(e);
        }
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            onError(e);
        }
    }

    public TaskRunnable(TaskCompletionSource completer) {
        this.completer = completer;
    }

    public abstract void execute();
}
