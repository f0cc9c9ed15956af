// Stand-in for WorkManager's battery charging tracker (outside code).
package app.compat;

import android.content.Context;

import tasks.WorkRunner;

public class BatteryChargingTracker extends StateTracker {
    public BatteryChargingTracker(Context context, WorkRunner workRunner) {
        super(context, workRunner);
    }
}
