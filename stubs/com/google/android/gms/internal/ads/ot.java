// Stand-in for the Mobile Ads logging helper (outside code).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class ot {
    public static void s(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
