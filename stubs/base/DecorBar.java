// Stands in for AppCompat's WindowDecorActionBar (decorToolbar = its toolbar wrapper).
package base;

import android.app.ActionBar;

import compat.AppBar;

public class DecorBar extends AppBar {
    public Object decorToolbar;

    public DecorBar(ActionBar actionBar) {
        super(actionBar);
        decorToolbar = toolbarWrapper;
    }
}
