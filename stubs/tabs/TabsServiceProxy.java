// Stand-in for the custom tabs service proxy; no custom tabs service is bound here (outside code).
package tabs;

import android.os.Bundle;
import android.os.RemoteException;

import session.SessionCallback;

public class TabsServiceProxy implements TabsService {
    /**
     * Always throws here, unlike the real proxy, which posts over Binder.
     */
    public void sendMessage(SessionCallback callback, String message, Bundle extras) throws RemoteException {
        throw new RemoteException("No custom tabs service is bound");
    }
}
