/*
 * Restores the acupuncture screen's toolbar when a launched screen returns, whatever result it
 * carries. It collapses the search view, hides the search item and shows the info item again.
 */
package result;

import androidx.activity.result.ActivityResultCallback;

import com.garvevex.tcmessential.Acupuncture.MainActivity;

/** Back from a point or result screen: closes the search view and shows the info item again. */
public class ResultCallback implements ActivityResultCallback {
    public final MainActivity activity;

    public ResultCallback(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // Each view is checked for null, so a result arriving before the menu exists changes
        // nothing.
        if (activity.searchView != null) {
            activity.searchView.setIconified(true);
        }
        if (activity.searchMenuItem != null) {
            activity.searchMenuItem.setVisible(false);
        }
        if (activity.infoMenuItem != null) {
            activity.infoMenuItem.setVisible(true);
        }
    }
}
