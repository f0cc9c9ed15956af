// Stand-in for the Mobile Ads ad loader (outside code).
package com.google.android.gms.internal.ads;

public class We {
    public boolean destroyed;

    public void Z() {
        destroyed = true;
    }
}
