/*
 * Keeps the ids of the tasks a subclass selects and tells a ConstraintTracker whether their
 * constraint holds for the state that a shared StateTracker supplies. trackTasks rebuilds the id
 * list and then either detaches this controller from the StateTracker or registers it. The first
 * controller to register makes the StateTracker compute its initial state and start tracking.
 * checkConstraints then reports either all ids as not met, or the subset the tracker accepts to
 * its listener.
 */
package app.constraints;

import app.logging.Logger;

import app.tracking.ConstraintListener;
import app.tracking.ConstraintTracker;

import app.compat.StateTracker;

import app.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class ConstraintController {
    /**
     * Ids of the matching tasks, rebuilt on each trackTasks call; while empty, checkConstraints
     * does nothing.
     */
    public final ArrayList taskIds = new ArrayList();
    public final StateTracker stateTracker;
    /**
     * State copied from the StateTracker when this controller is registered; null before that, and
     * a null state counts as not met.
     */
    public Object currentState;
    /**
     * May be null, in which case checkConstraints returns at once.
     */
    public ConstraintTracker constraintTracker;

    // true when the given state keeps the tracked tasks from running
    public abstract boolean isConstrained(Object state);

    /**
     * Decides which work specs this controller tracks; only their ids reach taskIds.
     */
    public abstract boolean matchesTask(WorkSpec workSpec);

    public ConstraintController(StateTracker stateTracker) {
        this.stateTracker = stateTracker;
    }

    public final void trackTasks(Collection collection) {
        // Cleared first so ids from an earlier call never outlive a change in the task collection.
        this.taskIds.clear();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            WorkSpec workSpec = (WorkSpec) it.next();
            if (matchesTask(workSpec)) {
                this.taskIds.add(workSpec.id);
            }
        }
        // With no matching task, the controller leaves the StateTracker's set instead of joining
        // it.
        if (this.taskIds.isEmpty()) {
            this.stateTracker.removeController(this);
        } else {
            StateTracker stateTracker = this.stateTracker;
            // The controller set and the shared state are read and written together under the
            // StateTracker's lock.
            synchronized (stateTracker.lock) {
                if (stateTracker.controllers.add(this)) {
                    // Only the first registered controller computes the initial state and starts
                    // tracking; later ones reuse the state already held.
                    if (stateTracker.controllers.size() == 1) {
                        stateTracker.state = stateTracker.getInitialState();
                        Logger.get().debug(StateTracker.TAG, String.format("%s: initial state = %s", stateTracker.getClass().getSimpleName(), stateTracker.state));
                        stateTracker.startTracking();
                    }
                    Object state = stateTracker.state;
                    this.currentState = state;
                    checkConstraints(this.constraintTracker, state);
                }
            }
        }
        // Runs on every call, including the empty path, where checkConstraints returns at once
        // because taskIds is empty.
        checkConstraints(this.constraintTracker, this.currentState);
    }

    public final void checkConstraints(ConstraintTracker constraintTracker, Object state) {
        if (this.taskIds.isEmpty() || constraintTracker == null) {
            return;
        }
        // Example: a null state, or one the subclass finds constraining, reports every tracked id
        // as not met in a single call.
        if (state == null || isConstrained(state)) {
            constraintTracker.onConstraintNotMet(this.taskIds);
        } else {
            ArrayList taskIds = this.taskIds;
            // The per-task checks and the listener call happen under the tracker's lock, so the
            // met list is built and delivered as one step.
            synchronized (constraintTracker.lock) {
                ArrayList metTaskIds = new ArrayList();
                for (String taskId : (ArrayList<String>) taskIds) {
                    if (constraintTracker.areConstraintsMet(taskId)) {
                        Logger.get().debug(ConstraintTracker.TAG, "Constraints met for " + taskId);
                        metTaskIds.add(taskId);
                    }
                }
                // With no listener, the met ids are gathered but reported to no one.
                ConstraintListener listener = constraintTracker.listener;
                if (listener != null) {
                    listener.onConstraintsMet(metTaskIds);
                }
            }
        }
    }
}
