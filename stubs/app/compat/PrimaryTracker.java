// Stand-in for WorkManager's battery charging tracker (outside code).
package app.compat;

import android.content.Context;

import tasks.WorkRunner;

public class PrimaryTracker extends StateTracker {
    public PrimaryTracker(Context context, WorkRunner workRunner) {
        super(context, workRunner);
    }
}
