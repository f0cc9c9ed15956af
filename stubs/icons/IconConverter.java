// Stand-in for AndroidX core's IconCompat to platform Icon conversion (outside code).
package icons;

import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public class IconConverter {
    // An empty package name makes the platform resolve the resource in the caller's own package.
    public static Icon toIcon(IconCompat icon, Context context) {
        // Resource icons only, while IconCompat also converts bitmaps and URIs.
        return Icon.createWithResource(context == null ? "" : context.getPackageName(), icon.c());
    }
}
