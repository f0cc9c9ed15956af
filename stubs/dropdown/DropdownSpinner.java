// Stand-in for a dropdown text field with a list popup (outside code).
package dropdown;

import android.widget.AdapterView;
import android.widget.ListAdapter;

import widget.AnchoredPopup;

public class DropdownSpinner {
    public AnchoredPopup popup;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener onItemClickListener;
    public Object selection;

    public static void applySelection(DropdownSpinner spinner, Object selected) {
        spinner.selection = selected;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }
}
