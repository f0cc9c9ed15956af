// Stand-in for DataTransport's default scheduler (outside code).
package scheduling;

import backend.BackendLookup;

import java.util.concurrent.Executor;

import persistence.EventLog;

public class EventDispatcher {
    public final Executor executor;
    public final BackendLookup backendLookup;
    public final JobPlanner jobPlanner;
    public final EventLog eventLog;

    public EventDispatcher(Executor executor, BackendLookup backendLookup, JobPlanner jobPlanner, EventLog eventLog) {
        this.executor = executor;
        this.backendLookup = backendLookup;
        this.jobPlanner = jobPlanner;
        this.eventLog = eventLog;
    }
}
