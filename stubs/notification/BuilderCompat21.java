// Stand-in for AndroidX core's notification builder calls of API 21 (outside code).
package notification;

import android.app.Notification;
import android.media.AudioAttributes;
import android.net.Uri;

public class BuilderCompat21 {
    public static void addPerson(Notification.Builder builder, String uri) {
        builder.addPerson(uri);
    }

    public static void setCategory(Notification.Builder builder, String category) {
        builder.setCategory(category);
    }

    public static void setColor(Notification.Builder builder, int color) {
        builder.setColor(color);
    }

    public static void setPublicVersion(Notification.Builder builder, Notification publicVersion) {
        builder.setPublicVersion(publicVersion);
    }

    public static void setSound(Notification.Builder builder, Uri sound, Object audioAttributes) {
        builder.setSound(sound, (AudioAttributes) audioAttributes);
    }

    public static void setVisibility(Notification.Builder builder, int visibility) {
        builder.setVisibility(visibility);
    }
}
