/*
 * Forwards the platform's bind callbacks to the owning ServiceConnector and posts the real work to
 * the connector's handler, so connect and disconnect handling run there in posting order.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final ServiceConnector owner;

    public ServiceConnectionImpl(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ServiceConnector owner = this.owner;
        owner.log.info("ServiceConnectionImpl.onServiceConnected(%s)", name);
        ConnectedRunnable runnable = new ConnectedRunnable(this, binder);
        owner.getHandler().post(runnable);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ServiceConnector owner = this.owner;
        owner.log.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        // This type 1 releaser takes the connection, whereas BinderStub posts a type 0 releaser
        // with the connector after a token reply.
        ConnectionReleaser releaser = new ConnectionReleaser(1, this);
        owner.getHandler().post(releaser);
    }
}
