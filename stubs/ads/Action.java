// Stands in for Google Mobile Ads AdListener (onAdReady = onAdLoaded).
package ads;

public abstract class Action {
    public void onAdReady() {
    }
}
