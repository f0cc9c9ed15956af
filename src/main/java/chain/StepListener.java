/*
 * Continues a chain after a batch, keeping the completing TaggedHolder in result until it is
 * called.
 */
package chain;

import app.bridge.CallbackRouter;
import app.compat.TaggedHolder;
import app.outcome.TaskOutcome;
import callback.ResultListener;

/**
 * The step after a batch stored its groups; result is the TaggedHolder that completed the batch.
 * Kind 5 (formulas) goes on to the medicine categories, kind 7 (medicines) reports to the batch's
 * final callback.
 */
public class StepListener extends TaskOutcome implements ResultListener {
    public final int kind;

    public StepListener(int kind, TaggedHolder holder) {
        this.kind = kind;
        this.result = holder;
    }

    @Override
    public void onResult(Object obj, boolean success) {
        // Only kind 5 is remapped, to router kind 3; kind 7, for example, stays 7. The incoming
        // obj is dropped. This listener, with its held holder, goes to the router, and only
        // success travels on.
        new CallbackRouter(kind == 5 ? 3 : kind, this).onResult(null, success);
    }
}
