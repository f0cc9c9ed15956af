// Stands in for the Play services Task: its outcome.
package app.tasks;

public class TaskResult {
    protected boolean complete;
    protected Object result;
    protected Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
