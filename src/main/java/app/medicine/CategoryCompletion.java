/*
 * Keeps only the given router's target and not the router itself; kind is forwarded unchanged to
 * CallbackRouter.
 */
package app.medicine;

import app.bridge.CallbackRouter;

/**
 * Reports the end of the medicine categories' load to the final callback of the batch whose step
 * is router's target.
 */
public class CategoryCompletion extends CallbackRouter {
    public CategoryCompletion(int kind, CallbackRouter router) {
        super(kind, router.target);
    }
}
