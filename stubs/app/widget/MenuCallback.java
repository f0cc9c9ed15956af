// Stands in for AppCompat SearchView.OnCloseListener (showMenuItems = onClose).
package app.widget;

public interface MenuCallback {
    void showMenuItems();
}
