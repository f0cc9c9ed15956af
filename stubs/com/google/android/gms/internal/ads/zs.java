// Stand-in for the Mobile Ads measurement session (outside code).
package com.google.android.gms.internal.ads;

public class zs {
    public boolean finished;

    public void a() {
        finished = true;
    }
}
