// Stand-in for the Play services ads client that hands out its service proxy (outside code).
package app.ads;

import android.os.IInterface;

public class AdServiceClient {
    public IInterface service;

    public IInterface getService() {
        return service;
    }
}
