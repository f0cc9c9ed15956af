/*
 * Initialization callback that ignores the status it receives and takes no action.
 */
package listeners;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Ads start-up callback; the banners load on their own screens. */
public class AdsCallback implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(Object status) {
    }
}
