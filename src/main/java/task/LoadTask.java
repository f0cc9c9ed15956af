/*
 * Adds no behavior over BatchLoad; only the constructor's parameter names differ.
 */
package task;

import loading.BatchLoad;

/**
 * The meridians' batch: target is the acupuncture store, callback the screen's Loader.
 */
public class LoadTask extends BatchLoad {
    public LoadTask(Object store, Object results, Object loader, int kind) {
        super(store, results, loader, kind);
    }
}
