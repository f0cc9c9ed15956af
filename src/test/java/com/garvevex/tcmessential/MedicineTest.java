/*
 * Robolectric tests that drive the medicine screens from the home activity. They cover browsing
 * the nested category tree, a forced load failure, quick search by name or alias with its menu
 * swap, the advanced search dialog and the order of its checks, and the detail screen with its
 * formula links, figure and web links. Screens are reached by clicking real buttons and building
 * whatever activity the click started, through open and follow, then idling the main looper so
 * posted work has run. Assertions compare view text flattened by texts, and both data singletons
 * are cleared before each test so every test loads the seed data again.
 */
package com.garvevex.tcmessential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import app.catalog.ItemRef;
import app.data.AppDataStore;
import app.medicine.MedicineRepository;
import app.reference.Formula;
import app.search.Medicine;

import com.garvevex.tcmessential.Figure.ViewFigureActivity;
import com.garvevex.tcmessential.Formula.ViewFormulaActivity;
import com.garvevex.tcmessential.Medicine.ViewMedicineActivity;
import com.garvevex.tcmessential.Medicine.ViewSearchResultActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MedicineTest {
    /**
     * The ten category boxes of the advanced search dialog; the check-all and uncheck-all buttons
     * must flip every one of them.
     */
    private static final int[] MEDICINE_BOXES = {R.id.checkSource, R.id.checkGuiJing, R.id.checkFunction, R.id.checkCharacter, R.id.checkAppliedTo,
            R.id.checkPrescription, R.id.checkUsage, R.id.checkFormula, R.id.checkDigest, R.id.checkNotes};

    @Before
    public void emptyStores() {
        // Nulling both singletons makes each test start from empty stores rather than from
        // whatever an earlier test loaded.
        MedicineRepository.instance = null;
        AppDataStore.instance = null;
    }

    /**
     * Clicks the button, takes the intent that click started and builds that activity through the
     * full lifecycle. It then idles the main looper so callbacks posted during setup, such as
     * finished loads, run before the caller asserts. Unlike follow, it does not check which class
     * the intent targets.
     */
    private static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        T activity = Robolectric.buildActivity(screen, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Goes from the home screen to the medicine main screen through med_btn; the unqualified
     * MainActivity is the home screen in this package.
     */
    private static com.garvevex.tcmessential.Medicine.MainActivity openMedicine() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        return open(home, R.id.med_btn, com.garvevex.tcmessential.Medicine.MainActivity.class);
    }

    /**
     * Like open, but for an activity started by something other than a button click. It first
     * asserts that the intent names the expected screen, so a wrong destination fails here and not
     * as a confusing cast later.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Flattens a view tree, depth first, into the bracketed text of every visible TextView; a view
     * that is not VISIBLE adds nothing, nor does its subtree, which is how the tests see hidden
     * rows. A result row holding 麻黄 and (解表药 - 发散风寒药) yields [麻黄][(解表药 - 发散风寒药)].
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        String text = view instanceof TextView ? "[" + ((TextView) view).getText() + "]" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += texts(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    /**
     * The child row is built straight from the adapter rather than found on screen. The click is
     * sent by a flat position computed from the packed group and child, and the tests expand the
     * group first so that position is a shown row.
     */
    private static void click(ExpandableListView list, int group, int child) {
        View row = list.getExpandableListAdapter().getChildView(group, child, true, null, list);
        list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
    }

    /**
     * Passes through the miClearSearch item before each query so successive searches in one test
     * start alike; setQuery with true also submits, and submitting is what runs the search.
     */
    private static void submit(com.garvevex.tcmessential.Medicine.MainActivity activity, String keyword) {
        activity.onOptionsItemSelected(Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.miClearSearch));
        activity.searchView.setQuery(keyword, true);
    }

    @Test
    public void browseShowsNestedCategoriesAndTapOpensMedicine() {
        com.garvevex.tcmessential.Medicine.MainActivity activity = openMedicine();
        ExpandableListView list = activity.medicineList;
        // Loading has finished by the time open returns, so the progress bar is hidden and the
        // four groups are in adapter order; the formula store, with 8 entries, is filled by the
        // same visit.
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        assertEquals(Arrays.asList("解表药", "补虚药", "清热药", "利水渗湿药"), activity.adapter.groups);
        assertEquals(8, AppDataStore.getInstance().formulas.size());
        list.expandGroup(3);
        // Group 3, 利水渗湿药, has medicines directly as children, so its first row is a bullet item
        // that opens the detail screen.
        assertEquals("[• 茯苓]", texts(activity.adapter.getChildView(3, 0, true, null, list)));
        click(list, 3, 0);
        assertEquals("茯苓", follow(activity, ViewMedicineActivity.class).getTitle());
        list.expandGroup(0);
        // Opening group 0 collapsed group 3, so only one top group stays open.
        assertFalse(list.isGroupExpanded(3));
        // A group with subcategories renders a row that holds its own ExpandableListView, and the
        // same one-open rule applies inside it: group 0 closes when group 1 opens.
        View nestedRow = activity.adapter.getChildView(0, 0, true, null, list);
        ExpandableListView nested = nestedRow.findViewById(R.id.childrenExpListView);
        nested.expandGroup(0);
        nested.expandGroup(1);
        assertFalse(nested.isGroupExpanded(0));
        assertEquals("[发散风热药]", texts(nested.getExpandableListAdapter().getGroupView(1, true, null, nested)));
        click(nested, 1, 0);
        assertEquals("柴胡", follow(activity, ViewMedicineActivity.class).getTitle());
    }

    @Test
    public void formulaScreenFirstStillLoadsTheMedicineTree() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Visiting the formula screen first loads the medicine group list of 6 entries but no
        // medicines per group, so the medicine screen must fill in the rest when opened
        // afterwards.
        open(home, R.id.frm_btn, com.garvevex.tcmessential.Formula.MainActivity.class);
        MedicineRepository repository = MedicineRepository.getInstance();
        assertEquals(6, repository.medicineGroups.size());
        assertTrue(repository.groupMedicines.isEmpty());
        com.garvevex.tcmessential.Medicine.MainActivity activity = open(home, R.id.med_btn, com.garvevex.tcmessential.Medicine.MainActivity.class);
        // Values are mixed. A group with subcategories maps to a list of subcategory names, while
        // one without, like 利水渗湿药, maps to ItemRef medicines whose first id is "11"; raw types let
        // one map hold both.
        LinkedHashMap children = activity.adapter.childrenByGroup;
        assertEquals(Arrays.asList("解表药", "补虚药", "清热药", "利水渗湿药"), activity.adapter.groups);
        assertEquals(Arrays.asList("发散风寒药", "发散风热药"), children.get("解表药"));
        assertEquals(Arrays.asList("清热泻火药"), children.get("清热药"));
        assertEquals("11", ((ItemRef) ((ArrayList) children.get("利水渗湿药")).get(0)).id);
        assertEquals(11, repository.medicines.size());
    }

    @Test
    public void loadFailureToastsAndHidesProgress() {
        com.garvevex.tcmessential.Medicine.MainActivity activity = openMedicine();
        // Made visible first, so the assertion below proves that the failure path hides the bar
        // again.
        activity.progressBar.setVisibility(View.VISIBLE);
        new com.google.android.gms.internal.ads.kr(MedicineRepository.getInstance(), new LinkedHashMap(),
                new callback.FinishCallback(7, activity), 4).onResult(null, false);
        assertEquals(activity.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
    }

    @Test
    public void quickSearchByNameOrAliasSwapsTheMenu() {
        com.garvevex.tcmessential.Medicine.MainActivity activity = openMedicine();
        Menu menu = Shadows.shadowOf(activity).getOptionsMenu();
        // Before any search, the clear-search item is shown and the search item is hidden; a
        // submitted search swaps the two, and coming back from the opened screen swaps them back.
        assertTrue(menu.findItem(R.id.miClearSearch).isVisible());
        assertFalse(menu.findItem(R.id.miSearch).isVisible());
        // The query 龍沙 is not the stored alias 龙沙 that the detail page shows, yet it matches. With
        // exactly one hit, the detail screen opens directly with the "medicine" extra instead of
        // the results list.
        submit(activity, "龍沙");
        assertFalse(menu.findItem(R.id.miClearSearch).isVisible());
        assertTrue(menu.findItem(R.id.miSearch).isVisible());
        Intent one = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("麻黄", ((Medicine) one.getParcelableExtra("medicine")).name);
        // Feeding back a cancelled result is what restores the menu here; getNextStartedActivity
        // consumes each intent, so later calls see only newer starts.
        Shadows.shadowOf(activity).receiveResult(one, Activity.RESULT_CANCELED, null);
        assertTrue(menu.findItem(R.id.miClearSearch).isVisible());
        assertFalse(menu.findItem(R.id.miSearch).isVisible());

        // Two hits, 麻黄 and 黄芪, open the results list instead, each row showing the name and then
        // its category path; row 1 opens 黄芪.
        submit(activity, "黄");
        ViewSearchResultActivity results = follow(activity, ViewSearchResultActivity.class);
        assertEquals("[搜索\"黄\"的结果：]", texts(results.findViewById(R.id.search_result_describe)));
        ListView list = results.findViewById(R.id.search_result_medicine_list);
        assertEquals("[麻黄][(解表药 - 发散风寒药)][黄芪][(补虚药 - 补气药)]",
                texts(list.getAdapter().getView(0, null, list)) + texts(list.getAdapter().getView(1, null, list)));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("黄芪", follow(results, ViewMedicineActivity.class).getTitle());

        submit(activity, "不存在");
        // A query with no hit starts nothing and toasts instead; clearing and collapsing the
        // search view then restores the menu without any result coming back.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.text_resultsEmpty), ShadowToast.getTextOfLatestToast());
        activity.searchView.setQuery("", false);
        activity.searchView.setIconified(true);
        assertTrue(menu.findItem(R.id.miClearSearch).isVisible());
        assertFalse(menu.findItem(R.id.miSearch).isVisible());
    }

    @Test
    public void advancedSearchChecksBoxesToastsAndOpensResults() {
        com.garvevex.tcmessential.Medicine.MainActivity activity = openMedicine();
        activity.onOptionsItemSelected(Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.miAdvancedSearch));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btnCheckAll).performClick();
        for (int box : MEDICINE_BOXES) {
            assertTrue(((CheckBox) dialog.findViewById(box)).isChecked());
        }
        dialog.findViewById(R.id.btnUncheckAll).performClick();
        for (int box : MEDICINE_BOXES) {
            assertFalse(((CheckBox) dialog.findViewById(box)).isChecked());
        }
        EditText keyword = dialog.findViewById(R.id.searchKeywordEditText);
        // The checks run in this order, and each one blocks the search while the dialog stays
        // open: an empty keyword, then no category checked, then no match. checkFunction is ticked
        // only on the last pass.
        String[] keywords = {"", "补气", "不存在"};
        int[] toasts = {R.string.no_search_keyword, R.string.no_search_category, R.string.no_search_result};
        for (int i = 0; i < keywords.length; i++) {
            keyword.setText(keywords[i]);
            ((CheckBox) dialog.findViewById(R.id.checkFunction)).setChecked(i == 2);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(activity.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        // checkFunction is still ticked from the last pass, so 补气 is searched in that one category
        // and finds exactly 黄芪.
        keyword.setText("补气");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ViewSearchResultActivity results = follow(activity, ViewSearchResultActivity.class);
        assertEquals("[高级搜索\"补气\"的结果：]", texts(results.findViewById(R.id.search_result_describe)));
        ListView list = results.findViewById(R.id.search_result_medicine_list);
        assertEquals(1, list.getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("黄芪", follow(results, ViewMedicineActivity.class).getTitle());
    }

    @Test
    public void advancedSearchNeedsEveryWordUnlessExactPhrase() {
        com.garvevex.tcmessential.Medicine.MainActivity activity = openMedicine();
        activity.onOptionsItemSelected(Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.miAdvancedSearch));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With only the function box ticked, 补 气 is split on the space, and a medicine matches
        // when both words appear: that gives 3 hits, against 1 for the joined 补气.
        dialog.findViewById(R.id.btnUncheckAll).performClick();
        ((EditText) dialog.findViewById(R.id.searchKeywordEditText)).setText("补 气");
        ((CheckBox) dialog.findViewById(R.id.checkFunction)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Reading the intent consumes it, so the null below proves that the strict search started
        // nothing new.
        ArrayList found = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra("medicine_list");
        assertEquals(3, found.size());
        ((CheckBox) dialog.findViewById(R.id.strictSearchCheckBox)).setChecked(true);
        // Strict mode takes 补 气 as one phrase, space included, and no medicine's function text
        // contains it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_search_result), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailShowsRowsFormulaLinksFigureAndWebLinks() {
        com.garvevex.tcmessential.Medicine.MainActivity activity = openMedicine();
        submit(activity, "麻黄");
        ViewMedicineActivity detail = follow(activity, ViewMedicineActivity.class);
        assertEquals("麻黄", detail.getTitle());
        // The subtitle is the category path, top group then subcategory; the alias row pairs
        // yLabel with yText.
        assertEquals("解表药 - 发散风寒药", detail.getActionBar().getSubtitle());
        assertEquals("[别名][龙沙]", texts(detail.yLabel) + texts(detail.yText));
        // The formula text keeps the formula name as plain text with a ClickableSpan over it;
        // clicking the span opens that formula's screen with the Formula as the "formula" extra.
        Spanned quote = (Spanned) detail.quoteText.getText();
        assertEquals("配桂枝，发汗解表，如麻黄汤。", quote.toString());
        ClickableSpan[] links = quote.getSpans(0, quote.length(), ClickableSpan.class);
        assertEquals("麻黄汤", quote.subSequence(quote.getSpanStart(links[0]), quote.getSpanEnd(links[0])).toString());
        links[0].onClick(detail.quoteText);
        ViewFormulaActivity formula = follow(detail, ViewFormulaActivity.class);
        assertEquals("麻黄汤", ((Formula) formula.getIntent().getParcelableExtra("formula")).name);

        // The figure is loaded and the content layout is shown. Tapping the figure passes the
        // title, the theme "medicine" and a path to an image file that must exist and not be
        // empty.
        assertEquals(View.VISIBLE, detail.contentLayout.getVisibility());
        assertTrue(detail.figureView.getDrawable() != null);
        detail.figureView.performClick();
        ViewFigureActivity figure = follow(detail, ViewFigureActivity.class);
        assertEquals("麻黄", figure.getTitle());
        assertEquals("medicine", figure.getIntent().getStringExtra("theme"));
        assertTrue(new File(figure.getIntent().getStringExtra("file_path")).length() > 0);

        // External links are built from the medicine name: first the Wikipedia page, then the
        // Baidu Baike entry.
        Spanned web = (Spanned) ((TextView) detail.findViewById(R.id.medicine_external_links)).getText();
        URLSpan[] urls = web.getSpans(0, web.length(), URLSpan.class);
        assertEquals("https://zh.wikipedia.org/wiki/麻黄", urls[0].getURL());
        assertEquals("https://baike.baidu.com/item/麻黄", urls[1].getURL());
    }

    @Test
    public void detailLinksOnlyKnownFormulasAndHidesEmptyRows() {
        com.garvevex.tcmessential.Medicine.MainActivity activity = openMedicine();
        // A medicine built in place with an unknown id and category, empty notes and a figure file
        // that does not exist, to drive the empty and unknown cases.
        Medicine medicine = new Medicine();
        medicine.id = "99";
        medicine.categoryId = "99";
        medicine.name = "无名";
        medicine.figure = "missing.png";
        medicine.notes = "";
        // Text inside {{ }} is a formula reference: the braces are dropped, and only names found
        // among the loaded formulas get a link.
        medicine.formula = "如{{无名汤}}、{{四物汤}}";
        ViewMedicineActivity detail = Robolectric.buildActivity(ViewMedicineActivity.class,
                new Intent(activity, ViewMedicineActivity.class).putExtra("medicine", medicine)).setup().get();
        ShadowLooper.idleMainLooper();
        Spanned quote = (Spanned) detail.quoteText.getText();
        assertEquals("如无名汤、四物汤", quote.toString());
        ClickableSpan[] links = quote.getSpans(0, quote.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Only 四物汤 is linked; its span starts at 5 because 如无名汤、 takes indices 0 to 4 once the
        // braces are gone.
        assertEquals(5, quote.getSpanStart(links[0]));
        // Rows with no data are GONE rather than blank, the missing figure hides the content
        // layout, and the unknown category "99" leaves the subtitle unset.
        assertEquals(View.GONE, detail.xLabel.getVisibility());
        assertEquals(View.GONE, detail.xText.getVisibility());
        assertEquals(View.GONE, detail.yText.getVisibility());
        assertEquals(View.GONE, detail.contentLayout.getVisibility());
        assertNull(detail.getActionBar().getSubtitle());

        // A closing }} with no opening {{ before it stays as literal text, while the later pair is
        // still resolved.
        medicine.formula = "见}}，如{{四物汤}}";
        detail = Robolectric.buildActivity(ViewMedicineActivity.class,
                new Intent(activity, ViewMedicineActivity.class).putExtra("medicine", medicine)).setup().get();
        assertEquals("见}}，如四物汤", detail.quoteText.getText().toString());
    }
}
