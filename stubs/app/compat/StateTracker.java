// Stand-in for WorkManager's constraint state tracker base (outside code).
package app.compat;

import android.content.Context;

import app.constraints.ConstraintController;
import app.logging.Logger;

import java.util.LinkedHashSet;

import tasks.WorkRunner;

public class StateTracker {
    public static String TAG = Logger.tagFor("ConstraintTracker");
    public final LinkedHashSet controllers = new LinkedHashSet();
    public final Object lock = new Object();
    public final Context context;
    public final WorkRunner workRunner;
    public Object state;

    public StateTracker(Context context, WorkRunner workRunner) {
        this.context = context;
        this.workRunner = workRunner;
    }

    // The last known state; a tracker that watches nothing keeps it unknown (null).
    public Object getInitialState() {
        return state;
    }

    public void startTracking() {
    }

    public void removeController(ConstraintController controller) {
        synchronized (lock) {
            controllers.remove(controller);
        }
    }
}
