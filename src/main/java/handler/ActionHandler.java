/*
 * Activity result callback that, for kind 6, returns the formula screen's search to its closed
 * state; for any other kind it does nothing.
 */
package handler;

import androidx.activity.result.ActivityResultCallback;

import com.garvevex.tcmessential.Formula.MainActivity;

/** Kind 6: back on the formula screen, closes the search view; kind 24: ad request options. */
public class ActionHandler implements ActivityResultCallback {
    public final int kind;
    public final MainActivity activity;

    public ActionHandler(int kind) {
        this(kind, null);
    }

    public ActionHandler(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind != 6) return;
        // The result is never read. Each view is null-checked, so a missing one is skipped rather
        // than throwing. setIconified(true) collapses the search view.
        if (activity.searchView != null) {
            activity.searchView.setIconified(true);
        }
        if (activity.searchItem != null) {
            activity.searchItem.setVisible(false);
        }
        if (activity.searchCloseItem != null) {
            activity.searchCloseItem.setVisible(true);
        }
    }
}
