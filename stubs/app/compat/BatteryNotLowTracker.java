// Stand-in for WorkManager's battery not low tracker (outside code).
package app.compat;

import android.content.Context;

import tasks.WorkRunner;

public class BatteryNotLowTracker extends StateTracker {
    public BatteryNotLowTracker(Context context, WorkRunner workRunner) {
        super(context, workRunner);
    }
}
