/*
 * Queues one integrity request on a ServiceConnector. Under the connector's lock it records the
 * request's completion source, arranges its removal on completion, counts the connection use, and
 * asks the connector to connect.
 */
package app.connection;

import app.integrity.IntegrityCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends TaskRunnable {
    public final ServiceConnector service;
    public final TaskCompletionSource completer2;
    public final IntegrityCallback callback;

    public ConnectTask(ServiceConnector service, TaskCompletionSource completer, TaskCompletionSource completer2, IntegrityCallback callback) {
        super(completer);
        this.service = service;
        this.completer2 = completer2;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        synchronized (service.lock) {
            ServiceConnector connector = service;
            TaskCompletionSource completer = this.completer2;
            connector.pendingRecords.add(completer);
            completer.getTask().addOnCompleteListener(new ResultCallback(connector, completer, 0));
            // getAndIncrement returns the old count, so the first task sees 0 and logs nothing;
            // connect runs either way.
            if (service.connectCount.getAndIncrement() > 0) {
                service.log.info("Already connected to the service.");
            }
            ServiceConnector.connect(service, callback);
        }
    }
}
