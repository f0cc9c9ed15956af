// Stands in for Google Mobile Ads AdRequest, built from its builder (core.Helper in its builder kind).
package ads;

public class AdLoaderCallback {
    public final core.Helper builder;

    public AdLoaderCallback(core.Helper builder) {
        this.builder = builder;
    }
}
