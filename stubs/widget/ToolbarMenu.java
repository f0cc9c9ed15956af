// Stands in for AppCompat's Toolbar.ExpandedActionViewMenuPresenter (expandedItem).
package widget;

import menu.MenuItem;

public class ToolbarMenu {
    public MenuItem expandedItem;
}
