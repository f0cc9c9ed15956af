// Stand-in for AndroidX core's view elevation accessor (outside code).
package viewcompat;

import android.view.View;

public class ViewProperties {
    public static float getElevation(View view) {
        return view.getElevation();
    }
}
