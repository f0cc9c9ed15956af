/*
 * Keeps only one group of an expandable list open at a time and clears the child selection
 * whenever a group opens. kind picks the screen: 0 for the acupuncture point list, 1 for the
 * formula categories, anything else for the medicine list, and the activity is cast to that
 * screen's MainActivity. lastExpandedGroup carries the previously opened group from one call to
 * the next.
 */
package app.browse;

import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvevex.tcmessential.Acupuncture.MainActivity;

public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final int kind;
    public final AppCompatActivity activity;
    public int lastExpandedGroup;

    public GroupExpandListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        // -1 means no group has been expanded yet, so the first expansion collapses nothing.
        this.lastExpandedGroup = -1;
    }

    @Override
    public final void onGroupExpand(int firstVisibleItem) {
        switch (kind) {
            case 0:
                // firstVisibleItem holds the position of the group just expanded. Example:
                // expanding group 2 first collapses nothing; then expanding 5 collapses 2 and
                // stores 5. Re-expanding the stored group skips the collapse.
                if (lastExpandedGroup != -1 && lastExpandedGroup != firstVisibleItem) {
                    ((MainActivity) activity).pointList.collapseGroup(lastExpandedGroup);
                }
                lastExpandedGroup = firstVisibleItem;
                ((MainActivity) activity).adapter.selectedChild = -1;
                ((MainActivity) activity).adapter.notifyDataSetChanged();
                break;
            case 1:
                if (lastExpandedGroup != -1 && lastExpandedGroup != firstVisibleItem) {
                    ((com.garvevex.tcmessential.Formula.MainActivity) activity).categoryList.collapseGroup(lastExpandedGroup);
                }
                lastExpandedGroup = firstVisibleItem;
                ((com.garvevex.tcmessential.Formula.MainActivity) activity).formulaAdapter.selectedChild = -1;
                break;
            default:
                if (lastExpandedGroup != -1 && lastExpandedGroup != firstVisibleItem) {
                    ((com.garvevex.tcmessential.Medicine.MainActivity) activity).medicineList.collapseGroup(lastExpandedGroup);
                }
                lastExpandedGroup = firstVisibleItem;
                ((com.garvevex.tcmessential.Medicine.MainActivity) activity).adapter.selectedIndex = -1;
        }
    }
}
