// Stand-in for AndroidX core's notification builder data (outside code).
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public class NotificationSpec {
    public ArrayList actions = new ArrayList();
    public boolean allowSystemActions;
    public String channelId;
    public PendingIntent contentIntent;
    public CharSequence contentText;
    public CharSequence contentTitle;
    public Context context;
    public Bundle extras;
    public ArrayList invisibleActions = new ArrayList();
    public IconCompat largeIcon;
    public boolean localOnly;
    /**
     * Here the notification's when field stays 0, while NotificationCompat.Builder sets it to the
     * current time.
     */
    public Notification notification = new Notification();
    public ArrayList people = new ArrayList();
    public ArrayList persons = new ArrayList();
    public int priority;
    public boolean showWhen = true;
}
