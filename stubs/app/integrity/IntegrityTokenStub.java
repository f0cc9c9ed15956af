// Stand-in for the Play Integrity token callback stub (outside code).
package app.integrity;

import app.connection.AbstractBinderStub;
import app.connection.Logger;
import app.connection.ServiceConnector;

import Y1.CompletionSource;

public abstract class IntegrityTokenStub extends AbstractBinderStub {
    public Manager manager;
    public CompletionSource completer;
    public Logger logger;

    public static class Manager {
        public ServiceConnector connector;
    }
}
