/*
 * Marks tasks whose required network type is 4 as constrained unless the network state is
 * connected and not roaming, falling back to a plain connection check below API 24.
 */
package app.constraints;

import app.logging.Logger;

import app.tracking.NetworkState;

import app.compat.StateTracker;

import app.model.WorkSpec;

import android.os.Build;

public final class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG = Logger.tagFor("NetworkNotRoamingCtrlr");

    @Override
    public final boolean matchesTask(WorkSpec workSpec) {
        // Only this exact value selects a task; every other network type leaves it untracked here.
        return workSpec.constraints.requiredNetworkType == 4;
    }

    @Override
    public final boolean isConstrained(Object state) {
        // Example: on API 24 or later, connected while roaming yields true (constrained);
        // connected and not roaming yields false.
        NetworkState networkState = (NetworkState) state;
        boolean constrained = true;
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", new Throwable[0]);
            return !networkState.connected;
        }
        if (networkState.connected && networkState.notRoaming) {
            constrained = false;
        }
        return constrained;
    }

    public NetworkNotRoamingController(StateTracker stateTracker) {
        super(stateTracker);
    }
}
