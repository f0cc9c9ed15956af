// Stand-in for a Play services AIDL stub that receives a Bundle (outside code).
package app.bundle;

import android.os.Bundle;

import app.connection.BinderStub;

public abstract class BundleStub extends BinderStub {
    public BundleStub() {
        super(2);
    }

    public abstract void onBundle(Bundle bundle);
}
