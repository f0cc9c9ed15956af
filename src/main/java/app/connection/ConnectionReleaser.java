/*
 * Runs one of two teardown steps on a ServiceConnector, chosen by kind: 0 releases one caller's
 * hold under the connector's lock and unbinds when none remain; any other kind unregisters the
 * death recipient from the remote binder, clears the binder and marks the connector disconnected.
 */
package app.connection;

public final class ConnectionReleaser extends TaskRunnable {
    public final int kind;
    public final Object owner;

    public ConnectionReleaser(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                ServiceConnector sc = (ServiceConnector) owner;
                synchronized (sc.lock) {
                    // Unbind only when no other call still uses the connection.
                    if (sc.connectCount.get() <= 0 || sc.connectCount.decrementAndGet() <= 0) {
                        if (sc.binder != null) {
                            sc.logger.log("Unbind from service.");
                            sc.context.unbindService(sc.connection);
                            sc.connected = false;
                            sc.binder = null;
                            sc.connection = null;
                        }
                        sc.cleanup();
                    } else {
                        sc.logger.log("Leaving the connection open for other ongoing calls.");
                    }
                }
                break;
            default:
                ServiceConnectionImpl sci = (ServiceConnectionImpl) owner;
                ServiceConnector sc2 = sci.owner;
                sc2.logger.log("unlinkToDeath");
                sc2.binder.remote.unlinkToDeath(sc2.deathRecipient, 0);
                sc2.binder = null;
                sc2.connected = false;
        }
    }
}
