// Stand-in for the Mobile Ads JavaScript session service (outside code).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class ld {
    public Object n = new HashMap();

    public static void u(ld service, String sessionId) {
        ((HashMap) service.n).put(sessionId, new zs());
    }
}
