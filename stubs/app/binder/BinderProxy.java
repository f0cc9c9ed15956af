// Stand-in for the Play services base AIDL proxy (outside code).
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface {
    public IBinder remote;
    public String descriptor;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
