// Stands in for AppCompat's WindowDecorActionBar (g = its toolbar wrapper).
package e;

import android.app.ActionBar;

import l.l1_2;

public class H_2 {
    public Object g;

    public H_2(ActionBar actionBar) {
        g = new l1_2(actionBar);
    }
}
