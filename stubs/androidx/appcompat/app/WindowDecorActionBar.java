// Stands in for AppCompat's WindowDecorActionBar over the platform action bar.
package androidx.appcompat.app;

import android.app.ActionBar;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

public class WindowDecorActionBar {
    public Object decorToolbar;

    public WindowDecorActionBar(ActionBar actionBar) {
        decorToolbar = new ToolbarWidgetWrapper(actionBar);
    }
}
