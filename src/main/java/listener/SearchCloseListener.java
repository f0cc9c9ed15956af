/*
 * Close handler for the formula screen's search view. It touches only the activity's two menu
 * items, which must be set before the view closes.
 */
package listener;

import android.widget.SearchView;

import com.garvevex.tcmessential.Formula.MainActivity;

/** Formula search view closed: the close-search item takes the search item's place. */
public class SearchCloseListener implements SearchView.OnCloseListener {
    public final MainActivity activity;

    public SearchCloseListener(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        activity.searchItem.setVisible(false);
        activity.searchCloseItem.setVisible(true);
        // Returning false keeps SearchView's default close behavior after the two menu items are
        // swapped.
        return false;
    }
}
