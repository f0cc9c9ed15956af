// Stands in for Google Mobile Ads MobileAds: there is no ad service, so initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void a(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once with a null status, unlike Mobile Ads, which calls back later with an
        // InitializationStatus.
        listener.onInitializationComplete(null);
    }
}
