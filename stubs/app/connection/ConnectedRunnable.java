// Stand-in for the Play Core runnable that takes over a freshly connected service binder (outside code).
package app.connection;

import android.os.IBinder;
import android.os.RemoteException;

public class ConnectedRunnable implements Runnable {
    public final ServiceConnectionImpl connection;
    public final IBinder binder;

    public ConnectedRunnable(ServiceConnectionImpl connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        ServiceConnector owner = connection.owner;
        ServiceProxy proxy = new ServiceProxy();
        proxy.remote = binder;
        try {
            binder.linkToDeath(owner.deathRecipient, 0);
        } catch (RemoteException e) {
            owner.log.info("linkToDeath failed");
        }
        synchronized (owner.lock) {
            owner.binder = proxy;
            owner.connected = true;
        }
    }
}
