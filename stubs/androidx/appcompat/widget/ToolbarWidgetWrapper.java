// Stands in for AppCompat's ToolbarWidgetWrapper over the platform action bar.
package androidx.appcompat.widget;

import android.app.ActionBar;

public class ToolbarWidgetWrapper {
    public String subtitle;
    public int displayOptions;
    public Toolbar toolbar;

    public ToolbarWidgetWrapper(ActionBar actionBar) {
        displayOptions = actionBar.getDisplayOptions();
        toolbar = new Toolbar(actionBar);
    }
}
