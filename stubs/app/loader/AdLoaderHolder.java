// Stand-in for the Mobile Ads ad loader holder (outside code).
package app.loader;

import com.google.android.gms.internal.ads.We;

public class AdLoaderHolder {
    public We adLoader;
}
