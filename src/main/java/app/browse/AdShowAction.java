/*
 * An ad listener that shows its ad view once an ad has loaded. The caller supplies the view and a
 * kind code; every branch of the switch, including the default, sets the view to VISIBLE.
 */
package app.browse;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class AdShowAction extends AdListener {
    public final int kind;
    public final AdView adView;
    public AdShowAction(AdView adView, int kind) {
        super();
        this.kind = kind;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0:
                adView.setVisibility(View.VISIBLE);
                break;

            case 1:
                adView.setVisibility(View.VISIBLE);
                break;

            case 2:
                adView.setVisibility(View.VISIBLE);
                break;

            default:
                adView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
