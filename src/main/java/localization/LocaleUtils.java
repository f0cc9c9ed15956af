/*
 * Reads the script setting from the default shared preferences, so every screen localizing through
 * AppUtils sees one choice.
 */
package localization;

import android.content.Context;

import util.AppUtils;

/** The script choice: "__SIMPLIFIED_CHINESE__" in the default preferences, true when unset. */
public class LocaleUtils {
    public static boolean isSimplifiedChinese(Context context) {
        return AppUtils.getPreferences(context).getBoolean("__SIMPLIFIED_CHINESE__", true);
    }
}
