/*
 * Collapses the previously expanded group when a different group expands, and clears the child
 * selection whenever any group opens. It remembers the last expanded group and resets the
 * selection to -1 in both adapters. Only the secondary adapter is redrawn. Mode 0 casts the
 * adapters to ReferenceListAdapter, and other modes cast them to ResultsAdapter.
 */
package app.reference;

import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import app.search.ResultsAdapter;

import com.garvevex.tcmessential.CustExpandableListView;

public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final int mode;

    public final CustExpandableListView listView;
    public final BaseExpandableListAdapter primaryAdapter;
    public final BaseExpandableListAdapter secondaryAdapter;
    /**
     * Starts at -1, meaning no group has been expanded yet. It does not change when the user
     * collapses a group, so it can name a group that is already closed.
     */
    public int expandedGroup;

    public GroupExpandListener(
            BaseExpandableListAdapter adapter,
            CustExpandableListView listView,
            BaseExpandableListAdapter adapter2,
            int mode) {
        this.mode = mode;
        this.primaryAdapter = adapter;
        this.listView = listView;
        this.secondaryAdapter = adapter2;
        expandedGroup = -1;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        switch (mode) {
            case 0:
                // The -1 check skips collapsing on the first expansion, and the equality check
                // skips it when the same group is expanded again.
                if (expandedGroup != -1 && expandedGroup != groupPosition) {
                    listView.collapseGroup(expandedGroup);
                }
                expandedGroup = groupPosition;
                ((ReferenceListAdapter) primaryAdapter).selectedChild = -1;
                ReferenceListAdapter adapter = (ReferenceListAdapter) secondaryAdapter;
                adapter.selectedChild = -1;
                adapter.notifyDataSetChanged();
                break;
            default:
                if (expandedGroup != -1 && expandedGroup != groupPosition) {
                    listView.collapseGroup(expandedGroup);
                }
                expandedGroup = groupPosition;
                ((ResultsAdapter) primaryAdapter).selectedIndex = -1;
                ResultsAdapter adapter2 = (ResultsAdapter) secondaryAdapter;
                adapter2.selectedIndex = -1;
                adapter2.notifyDataSetChanged();
                break;
        }
    }
}
