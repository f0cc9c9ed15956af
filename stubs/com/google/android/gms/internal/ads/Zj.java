// Stand-in for the Mobile Ads JavaScript session channel (outside code).
package com.google.android.gms.internal.ads;

public class Zj {
    public Object l;
}
