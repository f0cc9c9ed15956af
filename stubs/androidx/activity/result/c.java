// Stands in for AndroidX's registry launcher: starts the activity for result under its own request code.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public class c extends ActivityResultLauncher<Intent> {
    public final Activity activity;
    public final int requestCode;

    public c(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void launch(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void y0(Intent intent) {
        launch(intent);
    }
}
