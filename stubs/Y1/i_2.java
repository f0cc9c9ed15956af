// Stands in for the Play services Task (m/j/i = isSuccessful/getResult/getException, o = addOnCompleteListener, t = setResult).
package Y1;

import app.tasks.CompletionListener;
import app.tasks.TaskResult;

import java.util.ArrayList;

public class i_2 extends TaskResult {
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    public boolean m() {
        return isSuccessful();
    }

    public Object j() {
        return getResult();
    }

    public Exception i() {
        return getException();
    }

    public i_2 o(d_2 listener) {
        return whenComplete(() -> listener.a(this));
    }

    public i_2 o(CompletionListener listener) {
        return whenComplete(() -> listener.onComplete(this));
    }

    public void addListener(d_2 listener) {
        o(listener);
    }

    public void t(Object result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    private i_2 whenComplete(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.run();
        return this;
    }

    private void finish(Object result, Exception exception) {
        ArrayList<Runnable> waiting;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
    }
}
