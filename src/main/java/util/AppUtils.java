/*
 * Provides static helpers for preference access, script conversion through opencc4j's
 * ZhConverterUtil, and keyword matching that ignores both simplified versus traditional script and
 * letter case.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import localization.LocaleUtils;

/** Preferences, script conversion (opencc4j) and search matching for every screen. */
public class AppUtils {
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String convertChinese(String text, boolean simplified) {
        // null and empty text are returned unchanged without calling the converter.
        if (text == null || text.isEmpty()) return text;
        return simplified ? ZhConverterUtil.toSimple(text) : ZhConverterUtil.toTraditional(text);
    }

    public static String localize(Context context, String text) {
        return convertChinese(text, LocaleUtils.isSimplifiedChinese(context));
    }

    public static String normalize(String text, boolean simplified) {
        // null becomes "", so matching never fails on missing text.
        return text == null ? "" : convertChinese(text, simplified).toLowerCase();
    }

    public static boolean matches(String text, String keyword) {
        // Compares text and keyword once both converted to simplified and once both to
        // traditional, lower-cased, so a traditional keyword still finds simplified text. A null
        // keyword never matches.
        return keyword != null && (normalize(text, true).contains(normalize(keyword, true))
                || normalize(text, false).contains(normalize(keyword, false)));
    }

    public static boolean matchesKeywords(String text, String[] keywords, boolean exact) {
        // Exact mode joins the words back into one phrase with single spaces; for example,
        // {"a","b"} becomes "a b", which must occur as a whole.
        if (exact) keywords = new String[] {String.join(" ", keywords)};
        boolean matched = false;
        for (String keyword : keywords) {
            // Blank keywords are skipped. If every keyword is blank the result is false, and the
            // first keyword that fails returns false at once.
            if (keyword.trim().isEmpty()) continue;
            if (!matches(text, keyword)) return false;
            matched = true;
        }
        return matched;
    }
}
