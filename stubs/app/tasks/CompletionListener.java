// Stands in for the Play services OnCompleteListener under its second name.
package app.tasks;

public interface CompletionListener {
    void onComplete(TaskResult task);
}
