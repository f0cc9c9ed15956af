// Stand-in for AppCompat's list popup window (outside code).
package widget;

import android.widget.ListView;
import android.widget.PopupWindow;

public class AnchoredPopup {
    public ListView list;
    public PopupWindow popupWindow;

    public void dismiss() {
        // Only dismisses here; AppCompat also drops its list view.
        popupWindow.dismiss();
    }
}
