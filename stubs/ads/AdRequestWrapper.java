// Stands in for Google Mobile Ads AdRequest, built from its builder (handler.ActionHandler in its builder kind).
package ads;

public class AdRequestWrapper {
    public final handler.ActionHandler builder;

    public AdRequestWrapper(handler.ActionHandler builder) {
        this.builder = builder;
    }
}
