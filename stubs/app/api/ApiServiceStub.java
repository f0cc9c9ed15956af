// Stand-in for a Play services AIDL stub that posts requests to a handler (outside code).
package app.api;

import android.os.Handler;
import android.os.Looper;

import app.connection.BinderStub;

public abstract class ApiServiceStub extends BinderStub {
    public Handler handler = new Handler(Looper.getMainLooper());

    public ApiServiceStub() {
        super(3);
    }
}
