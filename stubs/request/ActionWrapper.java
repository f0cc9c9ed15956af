// Stands in for Google Mobile Ads AdRequest, built from its builder (handlers.ResultHandler in its builder kind).
package request;

public class ActionWrapper {
    public final handlers.ResultHandler builder;

    public ActionWrapper(handlers.ResultHandler builder) {
        this.builder = builder;
    }
}
