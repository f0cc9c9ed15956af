/*
 * Client-side wrapper that types a remote IBinder as the integrity service; asBinder returns that
 * same binder.
 */
package app.connection;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements IIntegrityService, IInterface {
    public final IBinder remote;

    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
