// Stand-in for AndroidX core's extended menu item interface (outside code).
package menuitem;

import android.view.MenuItem;

public interface ExtendedMenuItem extends MenuItem {
}
