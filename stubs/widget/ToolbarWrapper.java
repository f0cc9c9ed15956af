// Stands in for AppCompat's ToolbarWidgetWrapper over the platform action bar.
package widget;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;

public class ToolbarWrapper {
    public String subtitle;
    public int displayOptions;
    public Toolbar toolbar;

    public ToolbarWrapper(ActionBar actionBar) {
        displayOptions = actionBar.getDisplayOptions();
        toolbar = new Toolbar(actionBar);
    }
}
