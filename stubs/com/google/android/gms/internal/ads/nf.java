// Stand-in for a Mobile Ads internal listener (outside code).
package com.google.android.gms.internal.ads;

public interface nf {
    void x(String node, int stage, String data, boolean impact);
}
