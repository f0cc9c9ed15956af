// Stand-in for a library host that owns an activity (outside code).
package navigation;

import android.app.Activity;

public class Host {
    public Activity activity;
    public int state;
}
