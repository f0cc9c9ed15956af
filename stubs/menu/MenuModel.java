// Stand-in for AppCompat's own menu model (outside code).
package menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {
}
