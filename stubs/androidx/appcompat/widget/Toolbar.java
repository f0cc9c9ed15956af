// Stands in for AppCompat's Toolbar: its subtitle goes to the platform action bar.
package androidx.appcompat.widget;

import android.app.ActionBar;

import widget.ToolbarMenu;

public class Toolbar {
    public final ActionBar actionBar;
    public ToolbarMenu V;

    public Toolbar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setSubtitle(CharSequence subtitle) {
        actionBar.setSubtitle(subtitle);
    }
}
