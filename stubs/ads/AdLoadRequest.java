// Stands in for Google Mobile Ads AdRequest, built from its builder (loader.Loader in its builder kind).
package ads;

public class AdLoadRequest {
    public final loader.Loader builder;

    public AdLoadRequest(loader.Loader builder) {
        this.builder = builder;
    }
}
