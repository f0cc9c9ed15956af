// Stand-in for AppCompat's alert dialog button handler holder (outside code).
package compat;

import android.os.Handler;
import android.widget.Button;

public class ClickTarget {
    public Button button;
    public Handler handler;
    public Object payload;
}
