// Stand-in for AppCompat's list popup window bound to an adapter view (outside code).
package widget;

import android.widget.AdapterView;
import android.widget.ListAdapter;

public class ListPopup extends AnchoredPopup {
    public ListAdapter adapter;
    public AdapterView adapterView;
}
