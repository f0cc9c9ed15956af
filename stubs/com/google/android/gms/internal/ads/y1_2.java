// Stands in for Firestore's listen options (metadata changes, wait for sync); the seed has no metadata, so they change nothing.
package com.google.android.gms.internal.ads;

public class y1_2 {
    public boolean a;
    public boolean b;
    public boolean c;
}
