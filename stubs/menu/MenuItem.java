// Stands in for AppCompat's MenuItemImpl over a platform menu item.
package menu;

public class MenuItem {
    public final android.view.MenuItem item;

    public MenuItem(android.view.MenuItem item) {
        this.item = item;
    }

    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
