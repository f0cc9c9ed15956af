/*
 * Marks tasks whose required network type is 5 as constrained unless the network state is
 * connected and metered, falling back to a plain connection check below API 26.
 */
package app.constraints;

import app.logging.Logger;

import app.tracking.NetworkState;

import app.compat.StateTracker;

import app.model.WorkSpec;

import android.os.Build;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = Logger.tagFor("NetworkMeteredCtrlr");

    @Override
    public final boolean isConstrained(Object state) {
        // Example: on API 26 or later, connected and unmetered yields true (constrained);
        // connected and metered yields false.
        NetworkState networkState = (NetworkState) state;
        boolean constrained = true;
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return !networkState.connected;
        }
        if (networkState.connected && networkState.metered) {
            constrained = false;
        }
        return constrained;
    }

    @Override
    public final boolean matchesTask(WorkSpec workSpec) {
        // Only this exact value selects a task; every other network type leaves it untracked here.
        return workSpec.constraints.requiredNetworkType == 5;
    }

    public NetworkMeteredController(StateTracker stateTracker) {
        super(stateTracker);
    }
}
