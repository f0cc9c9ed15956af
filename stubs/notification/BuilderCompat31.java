// Stand-in for AndroidX core's notification builder calls of API 31 (outside code).
package notification;

import android.app.Notification;

public class BuilderCompat31 {
    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }
}
