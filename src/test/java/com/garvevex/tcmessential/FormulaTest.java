/*
 * Exercises the formula module end to end under Robolectric: the category tree, quick and advanced
 * search, and the detail screen with its ingredient links. Every test reaches the formula screen
 * as a user would, by clicking the home button and building the activity from the intent that
 * click started. The helpers repeat the same act-then-read-next-started-intent pattern for list
 * rows, the search view and the advanced search dialog. The expected values come from the bundled
 * sample data: four categories, eleven medicines in six groups and specific formula names.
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
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import app.bridge.CallbackRouter;
import app.data.AppDataStore;
import app.reference.Formula;
import app.reference.ItemEntry;
import app.reference.ItemListHolder;
import app.reference.LinkSpan;
import app.search.Medicine;

import callback.CategoryCallback;

import com.garvevex.tcmessential.Formula.ViewFormulaActivity;
import com.garvevex.tcmessential.Formula.ViewSearchResultActivity;
import com.garvevex.tcmessential.Medicine.ViewMedicineActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FormulaTest {
    /**
     * IDs of the field checkboxes in the advanced search dialog; the check-all and uncheck-all
     * buttons must flip every one of them together.
     */
    private static final int[] FIELD_BOXES = {R.id.checkIngredient, R.id.checkUsage, R.id.checkSource, R.id.checkMainTreatment, R.id.checkFunction, R.id.checkAppliedTo, R.id.checkNotes, R.id.checkDigest};

    private static com.garvevex.tcmessential.Formula.MainActivity openFormulaScreen() {
        // Goes through home's formula button rather than building the screen directly, so the
        // screen gets exactly the intent home produces; the final idle lets posted loading finish
        // before assertions.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.frm_btn).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        com.garvevex.tcmessential.Formula.MainActivity screen = Robolectric.buildActivity(com.garvevex.tcmessential.Formula.MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static Intent clickChild(Activity activity, ExpandableListView list, int group, int child) {
        // Turns group/child into a flat position, then into an index among attached row views. For
        // example, with only group 1 expanded, child 0 of group 1 sits at flat 2. The group must
        // be expanded and the looper idled first, or the row view does not exist yet.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, child);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static Intent quickSearch(com.garvevex.tcmessential.Formula.MainActivity screen, String query) {
        // Selecting action_close_search is what opens the search field here; setQuery with submit
        // true fires the query listener. The returned intent is null when the search started
        // nothing.
        screen.onOptionsItemSelected(Shadows.shadowOf(screen).getOptionsMenu().findItem(R.id.action_close_search));
        screen.searchView.setQuery(query, true);
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    private static String formulaName(Intent intent) {
        // Fails the test unless the intent targets the detail activity; the "formula" extra holds
        // the parcelled Formula.
        assertEquals(ViewFormulaActivity.class.getName(), intent.getComponent().getClassName());
        return ((Formula) intent.getParcelableExtra("formula")).name;
    }

    private static ViewFormulaActivity openDetail(Activity from, Formula formula) {
        // Builds the detail screen from a hand-made Formula, bypassing search, so arbitrary
        // ingredient markup can be tested.
        return Robolectric.buildActivity(ViewFormulaActivity.class, new Intent(from, ViewFormulaActivity.class).putExtra("formula", formula)).setup().get();
    }

    private static Formula formula(String categoryId, String ingredient) {
        // Fixed id, name and usage; only the category and ingredient vary between calls, and
        // categoryId alone decides the subtitle in the markup test.
        Formula formula = new Formula();
        formula.id = "99";
        formula.categoryId = categoryId;
        formula.name = "试方";
        formula.ingredient = ingredient;
        formula.usage = "水煎服。";
        return formula;
    }

    private static AlertDialog openAdvancedSearch(com.garvevex.tcmessential.Formula.MainActivity screen) {
        screen.onOptionsItemSelected(Shadows.shadowOf(screen).getOptionsMenu().findItem(R.id.action_advanced_search));
        // Reads whatever dialog the menu action showed last; the cast fails if that is not an
        // AlertDialog.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static Intent submit(com.garvevex.tcmessential.Formula.MainActivity screen, AlertDialog dialog, String keywords) {
        ((EditText) dialog.findViewById(R.id.searchKeywordEditText)).setText(keywords);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void browseListsCategoriesNestsSubCategoriesAndOpensFormulas() {
        com.garvevex.tcmessential.Formula.MainActivity screen = openFormulaScreen();
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());
        // Top-level groups keep their data order.
        assertEquals("[解表剂, 和解剂, 清热剂, 补益剂]", screen.formulaAdapter.groups.toString());
        // Opening the formula screen also fills the medicine repository, which ingredient linking
        // on the detail screen relies on.
        assertEquals(11, app.medicine.MedicineRepository.getInstance().medicines.size());
        assertEquals(6, app.medicine.MedicineRepository.getInstance().medicineGroups.size());
        ExpandableListView list = screen.categoryList;

        list.expandGroup(1);
        ShadowLooper.idleMainLooper();
        assertEquals("小柴胡汤", formulaName(clickChild(screen, list, 1, 0)));

        list.expandGroup(3);
        ShadowLooper.idleMainLooper();
        // Expanding group 3 collapsed group 1, so only one top-level group is open at a time.
        assertFalse(list.isGroupExpanded(1));
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 0));
        // A category with sub-categories renders its child row as a nested ExpandableListView; 补益剂
        // has two sub-category groups.
        ExpandableListView nested = list.getChildAt(flat - list.getFirstVisiblePosition()).findViewById(R.id.exprExpandableListViewChild);
        assertEquals(2, nested.getExpandableListAdapter().getGroupCount());
        nested.expandGroup(1);
        ShadowLooper.idleMainLooper();
        int nestedFlat = nested.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 1));
        // Nested rows show a "• " prefix, but the formula name carried in the intent has none.
        assertEquals("• 当归补血汤", ((TextView) nested.getChildAt(nestedFlat)).getText().toString());
        // The started activity is still read from the screen, because clicks in the nested list
        // start the detail through that screen.
        assertEquals("当归补血汤", formulaName(clickChild(screen, nested, 1, 1)));
    }

    @Test
    public void categoryTreeNestsOnlyCategoriesWithSubCategoriesAndLoadFailureShowsToast() {
        com.garvevex.tcmessential.Formula.MainActivity screen = openFormulaScreen();
        // Each top category maps either to its sub-category names or, when it has none, to its
        // item refs; 清热剂 starts with the ref whose id is "4".
        LinkedHashMap map = AppDataStore.getInstance().getCategoryMap();
        assertEquals("[辛温解表]", map.get("解表剂").toString());
        assertEquals("[补气, 补血]", map.get("补益剂").toString());
        assertEquals("4", ((app.catalog.ItemRef) ((ArrayList) map.get("清热剂")).get(0)).id);
        assertTrue(AppDataStore.getInstance().hasSubCategories("补益剂"));
        assertFalse(AppDataStore.getInstance().hasSubCategories("和解剂"));
        ItemListHolder reversed = new ItemListHolder();
        reversed.items = new ArrayList(AppDataStore.getInstance().categories);
        Collections.reverse(reversed.items);
        // Categories delivered in reverse still end up in the original order in categoryNames, so
        // that order does not follow delivery order.
        new CategoryCallback(AppDataStore.getInstance(), new LinkedHashMap(), new CallbackRouter(4, screen), 4).onResult(reversed, true);
        ShadowLooper.idleMainLooper();
        assertEquals("[解表剂, 和解剂, 清热剂, 补益剂]", AppDataStore.getInstance().categoryNames.toString());

        ItemListHolder empty = new ItemListHolder();
        empty.items = new ArrayList();
        // A null result flagged as failed and an empty list flagged as success both count as load
        // failures. The progress bar is made visible before each run so that its hiding can be
        // seen.
        for (Object delivered : new Object[] {null, empty}) {
            ShadowToast.reset();
            screen.progressBar.setVisibility(View.VISIBLE);
            new CategoryCallback(AppDataStore.getInstance(), new LinkedHashMap(), new CallbackRouter(4, screen), 4).onResult(delivered, delivered != null);
            assertEquals(screen.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
            assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());
        }
    }

    @Test
    public void quickSearchOpensOneResultListsSeveralAndToastsNone() {
        com.garvevex.tcmessential.Formula.MainActivity screen = openFormulaScreen();
        Menu menu = Shadows.shadowOf(screen).getOptionsMenu();
        // Before any search, close-search is shown and search is hidden; the two swap while a
        // search is open.
        assertTrue(menu.findItem(R.id.action_close_search).isVisible());
        assertFalse(menu.findItem(R.id.action_search).isVisible());

        Intent one = quickSearch(screen, "麻黄");
        assertFalse(menu.findItem(R.id.action_close_search).isVisible());
        assertTrue(menu.findItem(R.id.action_search).isVisible());
        assertEquals("麻黄汤", formulaName(one));
        // Coming back from the detail with RESULT_CANCELED restores the initial menu state.
        Shadows.shadowOf(screen).receiveResult(one, Activity.RESULT_CANCELED, null);
        assertTrue(menu.findItem(R.id.action_close_search).isVisible());
        assertFalse(menu.findItem(R.id.action_search).isVisible());

        // "四" matches two formulas, so a result list opens instead of a detail, and its hint
        // quotes the query.
        Intent several = quickSearch(screen, "四");
        assertEquals(ViewSearchResultActivity.class.getName(), several.getComponent().getClassName());
        ViewSearchResultActivity results = Robolectric.buildActivity(ViewSearchResultActivity.class, several).setup().get();
        assertEquals(2, results.formulas.size());
        assertTrue(((TextView) results.findViewById(R.id.text_searching_hint)).getText().toString().contains("\"四\""));

        // No match starts nothing and shows a toast; clearing and iconifying the SearchView then
        // restores the initial menu.
        assertNull(quickSearch(screen, "无此方"));
        assertEquals(screen.getString(R.string.message_searching_no_result), ShadowToast.getTextOfLatestToast());
        screen.searchView.setQuery("", false);
        screen.searchView.setIconified(true);
        assertTrue(menu.findItem(R.id.action_close_search).isVisible());
        assertFalse(menu.findItem(R.id.action_search).isVisible());
    }

    @Test
    public void quickSearchMatchesEitherScriptAndAdvancedSearchHonoursExactPhrase() {
        com.garvevex.tcmessential.Formula.MainActivity screen = openFormulaScreen();
        // A traditional-script query finds the formula stored under its simplified name.
        assertEquals("补中益气汤", formulaName(quickSearch(screen, "補中益氣")));

        AlertDialog dialog = openAdvancedSearch(screen);
        dialog.findViewById(R.id.btnCheckAll).performClick();
        // With every field checked, the space-separated keywords match loosely and find only 麻黄汤.
        Intent loose = submit(screen, dialog, "发热 恶寒");
        ArrayList<Formula> found = loose.getParcelableArrayListExtra("formula_list");
        assertEquals("麻黄汤", found.get(0).name);
        assertEquals(1, found.size());
        ((CheckBox) dialog.findViewById(R.id.strictSearchCheckBox)).setChecked(true);
        // Once the strict box is checked, the same two words find nothing, while the single
        // keyword 补气 still finds two formulas.
        assertNull(submit(screen, dialog, "发热 恶寒"));
        assertEquals(screen.getString(R.string.no_search_result), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ArrayList) submit(screen, dialog, "补气").getParcelableArrayListExtra("formula_list")).size());
    }

    @Test
    public void advancedSearchChecksFieldsToastsAndOpensResults() {
        com.garvevex.tcmessential.Formula.MainActivity screen = openFormulaScreen();
        AlertDialog dialog = openAdvancedSearch(screen);
        // Each step pairs a button id with the checked state it must leave on every field box: 1
        // for checked, 0 for unchecked.
        for (int[] step : new int[][] {{R.id.btnCheckAll, 1}, {R.id.btnUncheckAll, 0}}) {
            dialog.findViewById(step[0]).performClick();
            for (int box : FIELD_BOXES) {
                assertEquals(step[1] == 1, ((CheckBox) dialog.findViewById(box)).isChecked());
            }
        }
        // Validation runs in this order: an empty keyword toasts first, then no field checked,
        // then no result.
        assertNull(submit(screen, dialog, ""));
        assertEquals(screen.getString(R.string.no_search_keyword), ShadowToast.getTextOfLatestToast());
        assertNull(submit(screen, dialog, "伤寒"));
        assertEquals(screen.getString(R.string.no_search_category), ShadowToast.getTextOfLatestToast());
        ((CheckBox) dialog.findViewById(R.id.checkSource)).setChecked(true);
        assertNull(submit(screen, dialog, "无此书"));
        assertEquals(screen.getString(R.string.no_search_result), ShadowToast.getTextOfLatestToast());
        // A search with no result keeps the dialog open for another try.
        assertTrue(dialog.isShowing());

        Intent intent = submit(screen, dialog, "伤寒");
        ViewSearchResultActivity results = Robolectric.buildActivity(ViewSearchResultActivity.class, intent).setup().get();
        assertEquals(4, results.formulas.size());
        assertTrue(((TextView) results.findViewById(R.id.text_searching_hint)).getText().toString().contains("\"伤寒\""));
        ListView list = results.findViewById(R.id.searched_items);
        ShadowLooper.idleMainLooper();
        // The id passed is the row position, and row 1 holds 桂枝汤.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("桂枝汤", formulaName(Shadows.shadowOf(results).getNextStartedActivity()));
    }

    @Test
    public void detailShowsSubtitleRowsAndMedicineLinks() {
        com.garvevex.tcmessential.Formula.MainActivity screen = openFormulaScreen();
        Intent intent = quickSearch(screen, "四君子");
        ViewFormulaActivity detail = Robolectric.buildActivity(ViewFormulaActivity.class, intent).setup().get();
        assertEquals("四君子汤", detail.getTitle().toString());
        // The subtitle joins category and sub-category with " - ".
        assertEquals("补益剂 - 补气", detail.getActionBar().getSubtitle().toString());
        assertEquals("《太平惠民和剂局方》", detail.oText.getText().toString());
        assertEquals(View.VISIBLE, detail.qLabel.getVisibility());
        assertEquals(View.GONE, detail.tLabel.getVisibility());
        assertEquals(View.GONE, detail.tText.getVisibility());

        // The ingredient text shows with its markup removed and carries four LinkSpans, one per
        // medicine name.
        Spanned note = (Spanned) detail.noteText.getText();
        assertEquals("人参9g，白术9g，茯苓9g，甘草6g（炙）。", note.toString());
        LinkSpan[] spans = note.getSpans(0, note.length(), LinkSpan.class);
        assertEquals(4, spans.length);
        for (LinkSpan span : spans) {
            String name = note.subSequence(note.getSpanStart(span), note.getSpanEnd(span)).toString();
            TextPaint paint = new TextPaint();
            span.updateDrawState(paint);
            span.onClick(detail.noteText);
            Intent opened = Shadows.shadowOf(detail).getNextStartedActivity();
            // The 甘草 span draws in the grey 0xFF444444 and its click starts nothing; every other
            // span opens that medicine's detail.
            if (name.equals("甘草")) {
                assertEquals(0xFF444444, paint.getColor());
                assertNull(opened);
                continue;
            }
            assertEquals(name, ((Medicine) opened.getParcelableExtra("medicine")).name);
            if (name.equals("人参")) {
                Activity medicine = Robolectric.buildActivity(ViewMedicineActivity.class, opened).setup().get();
                assertEquals("人参", medicine.getTitle().toString());
                assertEquals("补虚药 - 补气药", medicine.getActionBar().getSubtitle().toString());
            }
        }
        Spanned reference = (Spanned) ((TextView) detail.findViewById(R.id.label_reference)).getText();
        // The reference label carries two URLSpans built from the formula name.
        URLSpan[] links = reference.getSpans(0, reference.length(), URLSpan.class);
        assertEquals("https://zh.wikipedia.org/wiki/四君子汤", links[0].getURL());
        assertEquals("https://baike.baidu.com/item/四君子汤", links[1].getURL());
    }

    @Test
    public void ingredientMarksLinkKnownMedicinesOnlyAndStopAtBrokenMarks() {
        com.garvevex.tcmessential.Formula.MainActivity screen = openFormulaScreen();
        // Only names known to the medicine repository get spans: <<甘草>> gets one with hasLink
        // false and the first {{麻黄}} one with hasLink true. Unknown names and the repeated 麻黄 lose
        // their markers but get no span.
        ViewFormulaActivity detail = openDetail(screen, formula("2", "<<甘草>>3g，{{麻黄}}9g，{{无此药}}1g，<<无名>>2g，{{麻黄}}"));
        assertEquals("和解剂", detail.getActionBar().getSubtitle().toString());
        Spanned note = (Spanned) detail.noteText.getText();
        assertEquals("甘草3g，麻黄9g，无此药1g，无名2g，麻黄", note.toString());
        LinkSpan[] spans = note.getSpans(0, note.length(), LinkSpan.class);
        assertEquals(2, spans.length);
        ItemEntry grey = (ItemEntry) spans[0].payload;
        ItemEntry linked = (ItemEntry) spans[1].payload;
        assertEquals("甘草 false 0", grey.medicine.name + " " + grey.hasLink + " " + note.getSpanStart(spans[0]));
        // 麻黄 starts at 5 because the stripped prefix "甘草3g，" is five characters long.
        assertEquals("麻黄 true 5", linked.medicine.name + " " + linked.hasLink + " " + note.getSpanStart(spans[1]));

        // The unclosed "{{桂枝" ends the processing: its text stays raw and only the first name gets
        // a span. Category "0" yields no subtitle.
        detail = openDetail(screen, formula("0", "{{麻黄}}9g，{{桂枝6g"));
        assertEquals("麻黄9g，{{桂枝6g", detail.noteText.getText().toString());
        assertEquals(1, ((Spanned) detail.noteText.getText()).getSpans(0, 20, LinkSpan.class).length);
        assertNull(detail.getActionBar().getSubtitle());

        detail = openDetail(screen, formula("1", ""));
        // An empty ingredient hides the note label. For this formula, which sets only id,
        // category, name, ingredient and usage, oLabel is gone and pLabel is visible.
        assertEquals(View.GONE, detail.noteLabel.getVisibility());
        assertEquals(View.GONE, detail.oLabel.getVisibility());
        assertEquals(View.VISIBLE, detail.pLabel.getVisibility());
    }
}
