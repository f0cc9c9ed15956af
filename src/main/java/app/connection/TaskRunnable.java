package app.connection;

import Y1.CompletionSource;

/**
 * run catches any Exception from execute and passes it to onError.
 */
public abstract class TaskRunnable implements Runnable {
    public final CompletionSource completer;

    public TaskRunnable() {
        this.completer = null;
    }

    /**
     * With no completer, as from the no-arg constructor, the error is dropped.
     */
    public void onError(Exception e) {
        CompletionSource completer = this.completer;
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

    public TaskRunnable(CompletionSource completer) {
        this.completer = completer;
    }

    public abstract void execute();
}
