// Stand-in for the Play Core wrapper around the remote service binder (outside code).
package app.connection;

import android.os.IBinder;

public class ServiceProxy {
    public IBinder remote;

    public Object get() {
        return remote;
    }
}
