/*
 * Bridges a load's callback to the next step: whatever result arrives is dropped and only the
 * success flag is forwarded.
 */
package app.request;


import callback.ResultListener;

/**
 * Relays a load into target, a store, then on to router, the next step. The query listener stores
 * the loaded list itself; a failure comes here and goes on to router.
 */
public class FigureRequest implements ResultListener {
    public final int kind;
    public Object target;
    public Object router;

    public FigureRequest(Object target, int kind, Object router) {
        this.target = target;
        this.kind = kind;
        this.router = router;
    }

    /**
     * router must implement ResultListener, or the cast throws. It always receives null as the
     * result.
     */
    @Override
    public void onResult(Object result, boolean success) {
        ((ResultListener) router).onResult(null, success);
    }
}
