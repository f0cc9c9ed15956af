// Stand-in for AndroidX core's notification builder calls of API 24 (outside code).
package notification;

import android.app.Notification;

public class BuilderCompat24 {
    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    public static void setRemoteInputHistory(Notification.Builder builder, CharSequence[] history) {
        builder.setRemoteInputHistory(history);
    }
}
