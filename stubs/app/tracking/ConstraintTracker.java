// Stand-in for WorkManager's tracker of all constraint controllers (outside code).
package app.tracking;

import app.constraints.ConstraintController;
import app.logging.Logger;

import java.util.ArrayList;

public class ConstraintTracker {
    public static String TAG = Logger.tagFor("WorkConstraintsTracker");
    public final ArrayList<ConstraintController> controllers = new ArrayList<>();
    public final Object lock = new Object();
    public ConstraintListener listener;

    // A task is held back by any controller that tracks it and whose known state constrains it.
    public boolean areConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                Object state = controller.currentState;
                if (state != null && controller.isConstrained(state) && controller.taskIds.contains(workSpecId)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Only logs and never notifies the listener, unlike WorkManager's tracker, which passes these
     * ids to its callback.
     */
    public void onConstraintNotMet(ArrayList workSpecIds) {
        Logger.get().debug(TAG, "Constraints not met for " + workSpecIds);
    }
}
