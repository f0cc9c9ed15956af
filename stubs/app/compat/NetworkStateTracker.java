// Stand-in for WorkManager's network state tracker (outside code).
package app.compat;

import android.content.Context;

import tasks.WorkRunner;

public class NetworkStateTracker extends StateTracker {
    public NetworkStateTracker(Context context, WorkRunner workRunner) {
        super(context, workRunner);
    }
}
