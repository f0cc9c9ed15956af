/*
 * Forwards store, results and router to BatchLoad as its target, results and callback, always with
 * 3 as the kind argument.
 */
package callback;

import loading.BatchLoad;

/**
 * The formula categories' batch: target is the formula store, callback the screen's router. Its
 * groups are TaggedHolder type 3 whatever kind the caller passes.
 */
public class CategoryCallback extends BatchLoad {
    public CategoryCallback(Object store, Object results, Object router, int kind) {
        super(store, results, router, 3);
    }
}
