// Stand-in for the Play Integrity token callback stub (outside code).
package app.integrity;

import app.connection.AbstractBinderStub;
import app.connection.Logger;
import app.connection.ServiceConnector;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class IntegrityTokenStub extends AbstractBinderStub {
    public Manager manager;
    public TaskCompletionSource completer;
    public Logger logger;

    public static class Manager {
        public ServiceConnector connector;
    }
}
