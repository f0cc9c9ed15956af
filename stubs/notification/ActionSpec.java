// Stand-in for AndroidX core's notification action (outside code).
package notification;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public class ActionSpec {
    public boolean allowGeneratedReplies;
    public Bundle extras;
    public IconCompat icon;
    public int iconRes;
    public PendingIntent intent;
    public boolean showsUserInterface;
    public CharSequence title;
}
