/*
 * Runs Robolectric tests of the acupuncture section, driving real activities through the list,
 * quick and advanced search, detail and figure screens. The tests check views, menus, started
 * intents and toasts. Helpers start the screen either from the home screen's button or directly,
 * then idle the main looper so queued load callbacks run before assertions. openPoint clicks a
 * child row and builds the detail activity from the intent that click started. The last two tests
 * call SortComparator and LoadTask directly instead of going through a screen.
 */
package com.garvevex.tcmessential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import app.browse.AcupuncturePoint;
import app.browse.ItemList;
import app.browse.Section;
import app.browse.SortComparator;

import com.garvevex.tcmessential.Acupuncture.MainActivity;
import com.garvevex.tcmessential.Acupuncture.ViewPointActivity;
import com.garvevex.tcmessential.Acupuncture.ViewSearchResultActivity;
import com.garvevex.tcmessential.Figure.ViewFigureActivity;
import com.garvevex.tcmlib.Image.ZoomableImageView;
import com.google.android.gms.internal.ads.kr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import loader.Loader;
import task.LoadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric supplies the Android framework on the JVM, so activities, menus, dialogs, toasts and
 * the main looper are shadowed and can be inspected.
 */
@RunWith(RobolectricTestRunner.class)
public class AcupunctureTest {
    /**
     * Uses the home screen's acupuncture button and builds the screen from the intent that click
     * started, covering the real launch path.
     */
    private static MainActivity startFromHome() {
        com.garvevex.tcmessential.MainActivity home = Robolectric.buildActivity(com.garvevex.tcmessential.MainActivity.class).setup().get();
        home.findViewById(R.id.acp_btn).performClick();
        MainActivity acu = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return acu;
    }

    /**
     * Builds the screen directly, without going through the home screen.
     */
    private static MainActivity start() {
        MainActivity acu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return acu;
    }

    private static String childText(MainActivity acu, int group, int child) {
        // Asks the adapter for a fresh child view instead of reading on-screen rows, so the group
        // need not be expanded.
        View row = acu.pointList.getExpandableListAdapter().getChildView(group, child, false, null, acu.pointList);
        return ((TextView) row.findViewById(R.id.idtxtAcupoint)).getText().toString();
    }

    private static ViewPointActivity openPoint(MainActivity acu, int group, int child) {
        ExpandableListView list = acu.pointList;
        list.expandGroup(group);
        // performItemClick takes flat list positions that count visible headers and expanded
        // children, so the packed group and child position is converted after expanding.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // started intent is read once.
        ViewPointActivity detail = Robolectric.buildActivity(ViewPointActivity.class, shadowOf(acu).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> names(ArrayList<AcupuncturePoint> points) {
        List<String> names = new ArrayList<>();
        for (AcupuncturePoint point : points) names.add(point.name);
        return names;
    }

    private static List<String> ids(List<AcupuncturePoint> points) {
        List<String> ids = new ArrayList<>();
        for (AcupuncturePoint point : points) ids.add(point.id);
        return ids;
    }

    /**
     * Sets only id, sectionKey as the meridian and pointNum, the fields the sort tests need.
     */
    private static AcupuncturePoint point(String id, String meridianId, String pointNum) {
        AcupuncturePoint point = new AcupuncturePoint();
        point.id = id;
        point.sectionKey = meridianId;
        point.pointNum = pointNum;
        return point;
    }

    @Test
    public void a1BrowseListsMeridiansAndPointsAndReusesLoadedData() {
        MainActivity acu = startFromHome();
        // The bar is already hidden, meaning the batch finished and Loader ran before this
        // assertion.
        assertEquals(View.INVISIBLE, acu.progressBar.getVisibility());
        ExpandableListAdapter adapter = acu.pointList.getExpandableListAdapter();
        // Groups are expected in display order, as SortComparator mode 0 produces.
        String[] meridians = {"手太阴肺经", "足少阳胆经", "带脉"};
        assertEquals(3, adapter.getGroupCount());
        for (int i = 0; i < 3; i++) {
            View row = adapter.getGroupView(i, false, null, acu.pointList);
            assertEquals(meridians[i], ((TextView) row.findViewById(R.id.txtAcuFormulaChild)).getText().toString());
        }
        // A child row shows the label, a space, the name, three spaces and the PointNum.
        String label = acu.getString(R.string.app_text_formula_label) + " ";
        // LU11 is the fourth child, after shorter PointNums of the same meridian.
        assertEquals(4, adapter.getChildrenCount(0));
        assertEquals(label + "中府   LU1", childText(acu, 0, 0));
        assertEquals(label + "少商   LU11", childText(acu, 0, 3));
        // the vessel borrows GB26 to GB28 of the gall bladder meridian through VesselPoints
        assertEquals(3, adapter.getChildrenCount(2));
        assertEquals(label + "带脉   GB26", childText(acu, 2, 0));
        assertEquals(label + "维道   GB28", childText(acu, 2, 2));
        assertEquals(8, ((ArrayList) kr.w().n).size());

        acu.pointList.expandGroup(0);
        acu.pointList.expandGroup(2);
        // Expanding group 2 collapsed group 0, so the test expects only one group open at a time.
        assertFalse(acu.pointList.isGroupExpanded(0));
        assertTrue(acu.pointList.isGroupExpanded(2));
        // With only group 2 open, the flat rows are headers 0, 1 and 2 followed by its children at
        // 3, 4 and 5. Position 4 is therefore the vessel's second point.
        acu.pointList.performItemClick(null, 4, 0);
        AcupuncturePoint opened = shadowOf(acu).getNextStartedActivity().getParcelableExtra("point");
        assertEquals("五枢", opened.name);
        // The borrowed point keeps its own meridian's sectionKey "11", not the vessel's key.
        assertEquals("11", opened.sectionKey);

        Object loaded = kr.w().m;
        MainActivity again = start();
        // assertSame checks identity, so it proves the second screen reused the loaded object
        // instead of loading again.
        assertSame(loaded, kr.w().m);
        assertEquals(3, again.pointList.getExpandableListAdapter().getGroupCount());
        assertEquals(View.INVISIBLE, again.progressBar.getVisibility());
    }

    @Test
    public void a2QuickSearchOpensPointOrResultListOrToastsAndRestoresMenu() {
        MainActivity acu = start();
        Menu menu = shadowOf(acu).getOptionsMenu();
        acu.onOptionsItemSelected(menu.findItem(R.id.info));
        // Selecting info hides it and shows the search item.
        assertFalse(menu.findItem(R.id.info).isVisible());
        assertTrue(menu.findItem(R.id.search).isVisible());

        // PointNum matches exactly: LU1 is not taken for LU11
        acu.searchView.setQuery("LU1", true);
        Intent one = shadowOf(acu).getNextStartedActivity();
        assertEquals("中府", ((AcupuncturePoint) one.getParcelableExtra("point")).name);
        // A single match opened exactly one screen.
        assertNull(shadowOf(acu).getNextStartedActivity());
        // Delivering a result back to the screen swaps the menu items back, with info visible and
        // search hidden.
        shadowOf(acu).receiveResult(one, Activity.RESULT_CANCELED, null);
        assertTrue(menu.findItem(R.id.info).isVisible());
        assertFalse(menu.findItem(R.id.search).isVisible());

        acu.onOptionsItemSelected(menu.findItem(R.id.info));
        acu.searchView.setQuery("鬼", true);
        // A query with two hits opens the result list instead of a point.
        Intent several = shadowOf(acu).getNextStartedActivity();
        ViewSearchResultActivity results = Robolectric.buildActivity(ViewSearchResultActivity.class, several).setup().get();
        assertEquals("搜索\"鬼\"的结果：", text(results, R.id.result_text));
        assertEquals(Arrays.asList("尺泽", "少商"), names(results.points));

        // A bare prefix finds nothing, so no activity starts and the no-result toast shows.
        acu.searchView.setQuery("LU", true);
        assertNull(shadowOf(acu).getNextStartedActivity());
        assertEquals(acu.getString(R.string.search_no_result), ShadowToast.getTextOfLatestToast());

        // Clearing and iconifying the search view restores the menu without any activity result.
        acu.searchView.setQuery("", false);
        acu.searchView.setIconified(true);
        assertTrue(menu.findItem(R.id.info).isVisible());
        assertFalse(menu.findItem(R.id.search).isVisible());
    }

    private static AlertDialog openSearchDialog(MainActivity acu) {
        // ShadowAlertDialog returns the last dialog shown, which is the one the menu item opened.
        acu.onOptionsItemSelected(shadowOf(acu).getOptionsMenu().findItem(R.id.advanced_search));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Returns the point list of the started result screen, or null when the search started
     * nothing.
     */
    private static ArrayList<AcupuncturePoint> search(MainActivity acu, AlertDialog dialog, String keywords, boolean exact) {
        ((EditText) dialog.findViewById(R.id.searchKeywordEditText)).setText(keywords);
        ((CheckBox) dialog.findViewById(R.id.strictSearchCheckBox)).setChecked(exact);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent started = shadowOf(acu).getNextStartedActivity();
        return started == null ? null : started.getParcelableArrayListExtra("point_list");
    }

    @Test
    public void a3AdvancedSearchOpensResultListAndPoint() {
        MainActivity acu = start();
        AlertDialog dialog = openSearchDialog(acu);
        assertTrue(dialog.isShowing());
        int[] boxes = {R.id.checkLocation, R.id.checkFunction, R.id.checkAppliedTo, R.id.checkOperation, R.id.checkNotes};
        // The two buttons turn all five field boxes off and on together.
        dialog.findViewById(R.id.btnUncheckAll).performClick();
        for (int box : boxes) assertFalse(((CheckBox) dialog.findViewById(box)).isChecked());
        dialog.findViewById(R.id.btnCheckAll).performClick();
        for (int box : boxes) assertTrue(((CheckBox) dialog.findViewById(box)).isChecked());

        ((EditText) dialog.findViewById(R.id.searchKeywordEditText)).setText("咳嗽 气喘");
        // With every field checked and exact mode off, each space-separated word must occur; three
        // points contain both.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent found = shadowOf(acu).getNextStartedActivity();
        ViewSearchResultActivity results = Robolectric.buildActivity(ViewSearchResultActivity.class, found).setup().get();
        assertEquals("高级搜索\"咳嗽 气喘\"的结果：", text(results, R.id.result_text));
        assertEquals(Arrays.asList("中府", "尺泽", "列缺"), names(results.points));
        ListView list = results.findViewById(R.id.search_result_list);
        shadowOf(list).populateItems();
        // populateItems lays out the rows so getChildAt works; clicking position 1 opens the
        // second result.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("尺泽", ((AcupuncturePoint) shadowOf(results).getNextStartedActivity().getParcelableExtra("point")).name);

        // The negative button closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void advancedSearchToastsKeepDialogOpenAndExactPhraseMatchesWholeText() {
        MainActivity acu = start();
        AlertDialog dialog = openSearchDialog(acu);
        // Empty keywords only toast, and nothing starts.
        assertNull(search(acu, dialog, "", false));
        assertEquals(acu.getString(R.string.no_search_keyword), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.btnUncheckAll).performClick();
        // With no field box checked, the category toast appears instead.
        assertNull(search(acu, dialog, "咳嗽", false));
        assertEquals(acu.getString(R.string.no_search_category), ShadowToast.getTextOfLatestToast());
        // only the Location box: no location mentions a cough
        ((CheckBox) dialog.findViewById(R.id.checkLocation)).setChecked(true);
        assertNull(search(acu, dialog, "咳嗽", false));
        assertEquals(acu.getString(R.string.no_search_result), ShadowToast.getTextOfLatestToast());
        // Failed searches leave the dialog open for another try.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnCheckAll).performClick();
        // without the box every word must occur, in any order; with it the text must hold the phrase
        assertEquals(Arrays.asList("中府", "尺泽", "列缺"), names(search(acu, dialog, "气喘 咳嗽", false)));
        assertNull(search(acu, dialog, "气喘 咳嗽", true));
        // Exact mode treats the whole input as one phrase, here including the separating mark, and
        // that phrase occurs in the same three points.
        assertEquals(Arrays.asList("中府", "尺泽", "列缺"), names(search(acu, dialog, "咳嗽、气喘", true)));
        // Traditional keywords find a simplified entry because matching compares both scripts.
        assertEquals(Arrays.asList("风池"), names(search(acu, dialog, "頭痛 眩暈", false)));
    }

    @Test
    public void a4PointDetailShowsTitleSubtitleRowsLinksAndFigure() {
        MainActivity acu = start();
        ViewPointActivity detail = openPoint(acu, 0, 0);
        // The title joins name and PointNum with three spaces, and the subtitle is the meridian
        // name.
        assertEquals("中府   LU1", detail.getTitle().toString());
        assertEquals("手太阴肺经", detail.getActionBar().getSubtitle().toString());
        assertEquals("膺俞、肺募", text(detail, R.id.view_point_first_value));
        assertEquals("向外斜刺或平刺0.5～0.8寸。", text(detail, R.id.view_point_sixth_value));
        Spanned links = (Spanned) ((TextView) detail.findViewById(R.id.view_point_review_label)).getText();
        // The review label carries link spans built from the point name; the first two are
        // checked.
        URLSpan[] spans = links.getSpans(0, links.length(), URLSpan.class);
        assertEquals("https://zh.wikipedia.org/wiki/中府", spans[0].getURL());
        assertEquals("https://baike.baidu.com/item/中府", spans[1].getURL());
        // A visible container and a set drawable show that the figure was delivered and displayed.
        assertEquals(View.VISIBLE, detail.figureContainer.getVisibility());
        assertNotNull(detail.figureImage.getDrawable());

        detail.figureImage.performClick();
        Intent figure = shadowOf(detail).getNextStartedActivity();
        assertEquals(ViewFigureActivity.class.getName(), figure.getComponent().getClassName());
        // The figure screen receives the section's theme name as an extra.
        assertEquals("acupuncture", figure.getStringExtra("theme"));

        // This point has no alias, so its first row is hidden while the second stays, and no
        // figure appears.
        ViewPointActivity noAlias = openPoint(acu, 1, 2);
        assertEquals("五枢   GB27", noAlias.getTitle().toString());
        assertEquals(View.GONE, noAlias.findViewById(R.id.view_point_first_label).getVisibility());
        assertEquals(View.GONE, noAlias.findViewById(R.id.view_point_first_value).getVisibility());
        assertEquals(View.VISIBLE, noAlias.findViewById(R.id.view_point_second_value).getVisibility());
        assertEquals(View.GONE, noAlias.figureContainer.getVisibility());
    }

    @Test
    public void a5FigureScreenIsThemedConvertedAndZoomable() {
        // Switches to traditional script before any screen starts; commit writes synchronously, so
        // the setting is in place at once.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("__SIMPLIFIED_CHINESE__", false).commit();
        ViewPointActivity detail = openPoint(start(), 1, 0);
        detail.figureImage.performClick();
        ViewFigureActivity screen = Robolectric.buildActivity(ViewFigureActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The theme extra makes the figure screen use the Acupuncture style.
        assertEquals((long) R.style.Acupuncture, (long) shadowOf(screen).callGetThemeResId());
        // Title and subtitle come out converted to traditional characters.
        assertEquals("風池   GB20", screen.getTitle().toString());
        assertEquals("足少陽膽經", screen.getActionBar().getSubtitle().toString());

        ZoomableImageView image = screen.findViewById(R.id.figure_image);
        assertNotNull(image.getDrawable());
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        // Two taps 150 ms apart, each lasting 50 ms, form a double tap on the image, which the
        // test expects to zoom to 2.
        long[] times = {0, 50, 150, 200};
        for (int i = 0; i < 4; i++) {
            image.onTouchEvent(MotionEvent.obtain(time, time + times[i], actions[i], 10, 10, 0));
        }
        assertEquals(2f, image.zoom, 0f);
    }

    @Test
    public void pointsSortByPointNumAndMeridiansByDisplayOrder() {
        // a shorter PointNum of the same meridian first, else string order (a vessel mixes meridians)
        List<AcupuncturePoint> points = new ArrayList<>(Arrays.asList(point("4", "1", "LU11"), point("2", "1", "LU5"), point("1", "1", "LU1"),
                point("6", "11", "GB26")));
        // GB26 comes first because it belongs to another meridian and "G" sorts before "L". Among
        // the LU points, LU1 and LU5 have three characters and precede the four-character LU11.
        Collections.sort(points, new SortComparator(1));
        assertEquals(Arrays.asList("6", "1", "2", "4"), ids(points));
        // without PointNum the ids compare as numbers
        List<AcupuncturePoint> unnumbered = new ArrayList<>(Arrays.asList(point("10", "1", ""), point("9", "1", "")));
        Collections.sort(unnumbered, new SortComparator(1));
        // As strings "10" would precede "9"; numeric comparison puts 9 first.
        assertEquals(Arrays.asList("9", "10"), ids(unnumbered));

        List<Section> sections = new ArrayList<>();
        for (int displayOrder : new int[] {15, 1, 11}) {
            Section section = new Section();
            section.sortOrder = displayOrder;
            sections.add(section);
        }
        // Mode 0 sorts sections by ascending sortOrder, turning 15, 1, 11 into 1, 11, 15.
        Collections.sort(sections, new SortComparator(0));
        assertEquals(1, sections.get(0).sortOrder);
        assertEquals(15, sections.get(2).sortOrder);
    }

    @Test
    public void vesselWithoutBorrowedPointsFailsTheLoadWithToast() {
        MainActivity acu = start();
        Section vessel = new Section();
        vessel.key = "99";
        vessel.title = "";
        // Level 1 sends the query to VesselPoints, where key 99 is expected to match nothing.
        vessel.level = 1;
        ItemList meridians = new ItemList();
        meridians.items = new ArrayList(Collections.singletonList(vessel));
        // Showing the bar first lets the test see Loader hide it again after the failure.
        acu.progressBar.setVisibility(View.VISIBLE);
        // Calls the batch's onResult directly with a one-section list, with Loader kind 2 as the
        // screen's completion listener.
        new LoadTask(kr.w(), new LinkedHashMap(), new Loader(2, acu), 2).onResult(meridians, true);
        // Idling runs the query callbacks queued on the main looper before the toast is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(acu.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, acu.progressBar.getVisibility());
    }
}
