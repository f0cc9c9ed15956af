// Stand-in for WorkManager's network state tracker (outside code).
package app.compat;

import android.content.Context;

import tasks.WorkRunner;

public class Formula extends StateTracker {
    public Formula(Context context, WorkRunner workRunner) {
        super(context, workRunner);
    }
}
