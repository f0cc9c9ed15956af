// Stand-in for the AndroidX bundle helper reading the dialog PendingIntent on API 33 and later (outside code).
package app.intent;

import android.app.PendingIntent;
import android.os.Bundle;

public class IntentExtractor {
    public static Object getPendingIntent(Bundle bundle) {
        return bundle.getParcelable("dialog.intent", PendingIntent.class);
    }
}
