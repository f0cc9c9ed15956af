// Stands in for the Play services TaskCompletionSource under a second name.
package tasks;

import Y1.CompletionSource;

public class TaskSource extends CompletionSource {
}
