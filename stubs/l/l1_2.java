// Stands in for AppCompat's ToolbarWidgetWrapper (a = toolbar, b = display options, i = subtitle).
package l;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;

public class l1_2 {
    public String i;
    public int b;
    public Toolbar a;

    public l1_2(ActionBar actionBar) {
        b = actionBar.getDisplayOptions();
        a = new Toolbar(actionBar);
    }
}
