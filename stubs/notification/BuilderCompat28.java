// Stand-in for AndroidX core's notification builder calls of API 28 (outside code).
package notification;

import android.app.Notification;

public class BuilderCompat28 {
    public static void setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }
}
