// Stand-in for WorkManager's task executor (outside code).
package tasks;

public class WorkRunner {
}
