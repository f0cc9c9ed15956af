// Stand-in for WorkManager's storage not low tracker (outside code).
package app.compat;

import android.content.Context;

import tasks.WorkRunner;

public class StorageNotLowTracker extends StateTracker {
    public StorageNotLowTracker(Context context, WorkRunner workRunner) {
        super(context, workRunner);
    }
}
