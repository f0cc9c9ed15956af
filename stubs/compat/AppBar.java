// Stands in for AppCompat's WindowDecorActionBar over the platform action bar.
package compat;

import android.app.ActionBar;

import widget.ToolbarWrapper;

public class AppBar {
    public Object toolbarWrapper;

    public AppBar(ActionBar actionBar) {
        toolbarWrapper = new ToolbarWrapper(actionBar);
    }
}
