// Stands in for the Play services TaskCompletionSource under a third name.
package app.tasks;

import Y1.CompletionSource;

public class TaskCompletion extends CompletionSource {
}
