/*
 * Covers the home screen and app-wide behaviour under Robolectric: the disclaimer dialog and its
 * stored acceptance, the module buttons and the menu dialogs. It also covers the language switch
 * that restarts screens in the other script, the banner views on module screens, and the
 * script-conversion and matching helpers in AppUtils. Helpers trigger an action, idle the main
 * looper and build the activity from the intent the previous screen started, so tests can chain
 * screens. As the first assertions show, each test begins in simplified script with no disclaimer
 * accepted.
 */
package com.garvevex.tcmessential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import localization.LocaleUtils;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void startShowsModulesAndDisclaimerAndEachButtonOpensItsModule() {
        // The application instance is already set before any activity is built.
        assertTrue(MyApplication.instance != null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The disclaimer dialog appears as soon as home starts.
        AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(disclaimer.isShowing());
        assertEquals(home.getString(R.string.disclaimer_content), Shadows.shadowOf(disclaimer).getMessage().toString());
        int[] buttons = {R.id.acp_btn, R.id.frm_btn, R.id.qz_btn, R.id.med_btn};
        Class<?>[] modules = {com.garvevex.tcmessential.Acupuncture.MainActivity.class, com.garvevex.tcmessential.Formula.MainActivity.class,
                com.garvevex.tcmessential.Quiz.MainActivity.class, com.garvevex.tcmessential.Medicine.MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            View button = home.findViewById(buttons[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.performClick());
            Intent started = Shadows.shadowOf(home).getNextStartedActivity();
            assertEquals(modules[i].getName(), started.getComponent().getClassName());
            // Each module is built from the intent home started; the test only checks that it does
            // not finish itself during startup.
            Activity module = Robolectric.buildActivity(modules[i].asSubclass(Activity.class), started).setup().get();
            ShadowLooper.idleMainLooper();
            assertFalse(module.isFinishing());
        }
    }

    private static MainActivity startHome() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void menu(Activity activity, int id) {
        activity.onOptionsItemSelected(Shadows.shadowOf(activity).getOptionsMenu().findItem(id));
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity the given one started last. */
    private static Activity next(Activity from) {
        // Each call consumes the next started intent, so a chain must call this once per started
        // screen; a null intent ends in a NullPointerException.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            Activity opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper();
            return opened;
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception lets a missing class fail the test without a throws
            // clause on every caller.
            throw new AssertionError(e);
        }
    }

    /** Submits the query in the screen's SearchView and opens what it starts. */
    private static Activity search(Activity module, String query) {
        Menu menu = Shadows.shadowOf(module).getOptionsMenu();
        // Scans for any action view that is a SearchView, whatever id the module gives its search
        // item, and submits the query to each one found.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getActionView() instanceof SearchView) {
                ((SearchView) menu.getItem(i).getActionView()).setQuery(query, true);
            }
        }
        return next(module);
    }

    @Test
    public void disclaimerShowsOnEveryStartUntilAccepted() {
        startHome();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        startHome();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // Without acceptance, every start shows a fresh disclaimer dialog.
        assertTrue(second != first && second.isShowing());
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(second.isShowing());
        // The positive button stores acceptance under the key "__DISCLAIMER_SCCEPTED__" in the
        // default shared preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("__DISCLAIMER_SCCEPTED__", false));
        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity home = startHome();
        // After acceptance, a new start shows no further dialog, but the menu item can still
        // reopen it.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        menu(home, R.id.action_disclaimer);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again.isShowing());
        assertEquals(home.getString(R.string.disclaimer_content), Shadows.shadowOf(again).getMessage().toString());
    }

    @Test
    public void changeLanguageRestartsHomeAndDetailInTheOtherScript() {
        MainActivity home = startHome();
        menu(home, R.id.action_change_lang);
        // Changing the language finishes home and starts a new home in the other script.
        assertTrue(home.isFinishing());
        MainActivity traditional = (MainActivity) next(home);
        assertEquals("針灸穴位", ((TextView) traditional.findViewById(R.id.acp_btn)).getText().toString());
        assertEquals("中醫學習", traditional.getTitle().toString());
        assertTrue(traditional.findViewById(R.id.acp_btn).performClick());
        Activity acupuncture = next(traditional);
        // A traditional query finds the point, and its title, subtitle and first value all show in
        // traditional script.
        Activity point = search(acupuncture, "風池");
        assertEquals("風池   GB20", point.getTitle().toString());
        assertEquals("足少陽膽經", point.getActionBar().getSubtitle().toString());
        assertEquals("熱府", ((TextView) point.findViewById(R.id.view_point_first_value)).getText().toString());

        menu(traditional, R.id.action_change_lang);
        MainActivity simplified = (MainActivity) next(traditional);
        assertEquals("针灸穴位", ((TextView) simplified.findViewById(R.id.acp_btn)).getText().toString());
        assertTrue(simplified.findViewById(R.id.acp_btn).performClick());
        // After switching back, the same traditional query still finds the point, which now shows
        // in simplified script.
        point = search(next(simplified), "風池");
        assertEquals("风池   GB20", point.getTitle().toString());
        assertEquals("足少阳胆经", point.getActionBar().getSubtitle().toString());
        assertEquals("热府", ((TextView) point.findViewById(R.id.view_point_first_value)).getText().toString());
    }

    @Test
    public void aboutShowsAppNameAndVersionName() {
        MainActivity home = startHome();
        menu(home, R.id.action_about);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.app_name), Shadows.shadowOf(about).getTitle().toString());
        // The about dialog shows the app name as its title and "1.0" in its version field.
        assertEquals("1.0", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());
        about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(about.isShowing());
    }

    @Test
    public void updateYesOpensStorePageAndNoCloses() {
        MainActivity home = startHome();
        menu(home, R.id.action_update);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.new_update_avaliable), Shadows.shadowOf(update).getTitle().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button opens the store page with an ACTION_VIEW intent; the negative button
        // only closes the dialog and starts nothing.
        Intent store = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.garvevex.tcmessential", store.getDataString());
        assertFalse(update.isShowing());
        menu(home, R.id.action_update);
        update = ShadowAlertDialog.getLatestAlertDialog();
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(update.isShowing());
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void bannerShowsOnPointFormulaMedicineAndExamScreens() {
        MainActivity home = startHome();
        // Each module is reached through home's button again, so home's started intents are
        // consumed in order by next.
        home.findViewById(R.id.acp_btn).performClick();
        Activity point = search(next(home), "中府");
        assertEquals(View.VISIBLE, point.findViewById(R.id.view_point_ad_view).getVisibility());
        home.findViewById(R.id.frm_btn).performClick();
        Activity formula = search(next(home), "麻黄汤");
        assertEquals(View.VISIBLE, formula.findViewById(R.id.baner_view).getVisibility());
        home.findViewById(R.id.med_btn).performClick();
        Activity medicine = search(next(home), "人参");
        assertEquals(View.VISIBLE, medicine.findViewById(R.id.ad_medicine).getVisibility());
        home.findViewById(R.id.qz_btn).performClick();
        Activity quiz = next(home);
        // The exam screen is reached from the quiz screen's practice button, not from home.
        quiz.findViewById(R.id.btn_practice_acu).performClick();
        ShadowLooper.idleMainLooper();
        Activity exam = next(quiz);
        assertEquals(View.VISIBLE, exam.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void scriptConversionFollowsTheLanguageChoiceBothWays() {
        Context context = RuntimeEnvironment.getApplication();
        // Simplified script is the default; localize converts text into the script the preference
        // selects.
        assertTrue(LocaleUtils.isSimplifiedChinese(context));
        assertEquals("手太阴肺经", AppUtils.localize(context, "手太陰肺經"));
        AppUtils.getPreferences(context).edit().putBoolean("__SIMPLIFIED_CHINESE__", false).commit();
        assertFalse(LocaleUtils.isSimplifiedChinese(context));
        // With the preference off, simplified text turns traditional and traditional text stays as
        // it is; convertChinese with true gives simplified whatever the preference.
        assertEquals("手太陰肺經", AppUtils.localize(context, "手太阴肺经"));
        assertEquals("手太陰肺經", AppUtils.localize(context, "手太陰肺經"));
        assertEquals("手太阴肺经", AppUtils.convertChinese("手太陰肺經", true));
        // null stays null and the empty string stays empty.
        assertNull(AppUtils.localize(context, null));
        assertEquals("", AppUtils.localize(context, ""));
    }

    @Test
    public void namesCompareAndSearchesMatchInEitherScript() {
        // normalize folds both script and letter case, so 白术/白朮 and gb20/GB20 compare equal; null
        // becomes "".
        assertEquals(AppUtils.normalize("白术", true), AppUtils.normalize("白朮", true));
        assertEquals(AppUtils.normalize("gb20", true), AppUtils.normalize("GB20", true));
        assertEquals("", AppUtils.normalize(null, true));
        // matches finds a substring in either script and ignores case; a null text or query gives
        // false.
        assertTrue(AppUtils.matches("风池", "風"));
        assertTrue(AppUtils.matches("風池", "风"));
        assertTrue(AppUtils.matches("五加科植物人参的干燥根", "乾燥"));
        assertTrue(AppUtils.matches("鼻鸣干呕", "鸣干"));
        assertTrue(AppUtils.matches("Zhongfu", "zhong"));
        assertFalse(AppUtils.matches("风池", "风府"));
        assertFalse(AppUtils.matches(null, "风"));
        assertFalse(AppUtils.matches("风池", null));
        // Non-strict mode skips empty keywords, so a list holding only "" matches nothing.
        assertTrue(AppUtils.matchesKeywords("止咳平喘，清泻肺热", new String[] {"清瀉", "", "止咳"}, false));
        // In strict mode, two words that each occur, but not as the spaced phrase, fail; a text
        // holding "止咳 平喘" passes.
        assertFalse(AppUtils.matchesKeywords("止咳平喘，清泻肺热", new String[] {"清泻", "止咳"}, true));
        assertTrue(AppUtils.matchesKeywords("止咳 平喘", new String[] {"止咳", "平喘"}, true));
        assertFalse(AppUtils.matchesKeywords("止咳平喘", new String[] {""}, false));
    }
}
