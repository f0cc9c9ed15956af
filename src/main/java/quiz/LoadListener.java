/*
 * Receives the loaded ID list of one question set and writes it into the matching QuizStore list,
 * marking that set loaded. The handler is told on success and failure alike, always with a null
 * result. It therefore learns only whether the step worked and must read the IDs from the store.
 */
package quiz;

import app.catalog.ItemRefList;

import handlers.ResultHandler;
import callback.ResultListener;

/**
 * Stores a question set's IDs, kind 0 the acupuncture set, 1 the general set, any other the
 * formula set, and tells the handler.
 */
public class LoadListener implements ResultListener {
    public final QuizStore store;
    public final ResultHandler handler;
    public final int kind;

    public LoadListener(QuizStore store, ResultHandler handler, int kind) {
        this.store = store;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result, boolean success) {
        // On failure the store keeps its previous list and loaded flag untouched.
        if (success) {
            ItemRefList list = (ItemRefList) result;
            switch (kind) {
                case 0:
                    store.acupunctureList = list.items;
                    store.acupunctureLoaded = true;
                    break;
                case 1:
                    store.generalList = list.items;
                    store.generalLoaded = true;
                    break;
                default:
                    store.formulaList = list.items;
                    store.formulaLoaded = true;
            }
        }
        handler.onResult(null, success);
    }
}
