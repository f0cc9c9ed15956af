/*
 * Handles a button click in one of three modes. Mode 0 checks all ten boxes and mode 1 clears
 * them. Any other mode, which the second constructor always sets, runs a formula search: it reads
 * the keyword text and strict flag from the dialog and the eight field boxes, then tests each
 * formula in AppDataStore. It shows a short toast when the keyword is empty, no field is picked or
 * nothing matches; otherwise it starts ViewSearchResultActivity with the matches. The dialog and
 * host fields are cast differently per mode, so each constructor fits only its own modes.
 */
package app.search;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.garvevex.tcmessential.Formula.MainActivity;
import com.garvevex.tcmessential.Formula.ViewSearchResultActivity;
import com.garvevex.tcmessential.R;

import app.data.AppDataStore;

import app.browse.SearchDialogBuilder;

import app.reference.Formula;

import java.util.ArrayList;

import util.AppUtils;

public final class CheckBoxAction implements View.OnClickListener {
    // in the select and unselect modes, dialog and host hold the two remaining check boxes
    public final KeyEvent.Callback dialog;
    public final CheckBox ingredientCheckBox;
    public final CheckBox mainTreatmentCheckBox;
    public final CheckBox functionCheckBox;
    public final CheckBox appliedToCheckBox;
    public final CheckBox usageCheckBox;
    public final CheckBox notesCheckBox;
    public final CheckBox digestCheckBox;
    /**
     * In search mode, the activity held by this SearchDialogBuilder is the context for every toast
     * and for the result intent.
     */
    public final Object host;
    public final CheckBox sourceCheckBox;
    /**
     * 0 selects all boxes, 1 clears them, and any other value runs the search.
     */
    public final int mode;

    /**
     * Stores the ninth and tenth boxes in dialog and host. The default branch casts those fields
     * to AlertDialog and SearchDialogBuilder, so objects built here fit only modes 0 and 1.
     */
    public CheckBoxAction(final CheckBox ingredientCheckBox,
            final CheckBox usageCheckBox,
            final CheckBox sourceCheckBox,
            final CheckBox mainTreatmentCheckBox,
            final CheckBox functionCheckBox,
            final CheckBox appliedToCheckBox,
            final CheckBox notesCheckBox,
            final CheckBox digestCheckBox,
            final CheckBox ninthCheckBox,
            final CheckBox tenthCheckBox,
            final int mode) {

        this.mode = mode;
        this.ingredientCheckBox = ingredientCheckBox;
        this.usageCheckBox = usageCheckBox;
        this.sourceCheckBox = sourceCheckBox;
        this.mainTreatmentCheckBox = mainTreatmentCheckBox;
        this.functionCheckBox = functionCheckBox;
        this.appliedToCheckBox = appliedToCheckBox;
        this.notesCheckBox = notesCheckBox;
        this.digestCheckBox = digestCheckBox;
        this.dialog = ninthCheckBox;
        this.host = tenthCheckBox;
    }

    @Override
    public final void onClick(final View view) {
        // Modes 0 and 1 touch all ten boxes, including the two stored in dialog and host.
        switch (mode) {
            case 0:
                ingredientCheckBox.setChecked(true);
                usageCheckBox.setChecked(true);
                sourceCheckBox.setChecked(true);
                mainTreatmentCheckBox.setChecked(true);
                functionCheckBox.setChecked(true);
                appliedToCheckBox.setChecked(true);
                notesCheckBox.setChecked(true);
                digestCheckBox.setChecked(true);
                ((CheckBox) dialog).setChecked(true);
                ((CheckBox) host).setChecked(true);
                return;

            case 1:
                ingredientCheckBox.setChecked(false);
                usageCheckBox.setChecked(false);
                sourceCheckBox.setChecked(false);
                mainTreatmentCheckBox.setChecked(false);
                functionCheckBox.setChecked(false);
                appliedToCheckBox.setChecked(false);
                notesCheckBox.setChecked(false);
                digestCheckBox.setChecked(false);
                ((CheckBox) dialog).setChecked(false);
                ((CheckBox) host).setChecked(false);
                return;

            default: {
                // The keyword field and strict box are looked up on each click, so edits made
                // after construction are read.
                final var dialog2 = (AlertDialog) dialog;

                final var searchKeywordEditText = dialog2.<EditText>findViewById(R.id.searchKeywordEditText);
                final var strictSearchCheckBox = dialog2.<CheckBox>findViewById(R.id.strictSearchCheckBox);

                // The text is not trimmed, so input made only of spaces passes the empty check
                // below.
                final String searchKeywords = searchKeywordEditText.getText().toString();
                final boolean isStrictSearch = strictSearchCheckBox.isChecked();

                // Names are added in a fixed order and only steer which formula fields the switch
                // below tests; a name without a matching case is skipped by the default branch.
                final var searchFields = new ArrayList<String>();
                if (ingredientCheckBox.isChecked())       searchFields.add("Ingredient");
                if (usageCheckBox.isChecked())            searchFields.add("Usage");
                if (sourceCheckBox.isChecked())           searchFields.add("Source");
                if (mainTreatmentCheckBox.isChecked())    searchFields.add("MainTreatment");
                if (functionCheckBox.isChecked())         searchFields.add("Function");
                if (appliedToCheckBox.isChecked())        searchFields.add("AppliedTo");
                if (notesCheckBox.isChecked())            searchFields.add("Notes");
                if (digestCheckBox.isChecked())           searchFields.add("Digest");

                // The keyword is checked before the fields, so with both missing only the
                // no-keyword toast appears; each failure stops the search.
                if (searchKeywords.isEmpty()) {
                    Toast.makeText((MainActivity)((SearchDialogBuilder)host).activity, ((MainActivity)((SearchDialogBuilder)host).activity).getText(R.string.no_search_keyword), Toast.LENGTH_SHORT).show();
                } else if (searchFields.isEmpty()) {
                    Toast.makeText((MainActivity)((SearchDialogBuilder)host).activity, ((MainActivity)((SearchDialogBuilder)host).activity).getText(R.string.no_search_category), Toast.LENGTH_SHORT).show();
                } else {
                    final var dataStore = AppDataStore.getInstance();
                    final var searchResults = new ArrayList<Formula>();
                    // Split on single spaces: "ginseng root" gives ["ginseng", "root"], while "a
                    // b" gives ["a", "", "b"] with an empty token in the middle.
                    final String[] keywords = searchKeywords.split(" ");

                    // a formula matches when any of the selected fields contains the keywords
                    for (final Formula formula : dataStore.formulas) {
                        // Fields are OR-ed: once set, matched stays true, and the remaining fields
                        // are still tested. The strict flag is passed unchanged to
                        // AppUtils.matchesKeywords.
                        boolean matched = false;
                        for (final String searchField : searchFields) {
                            switch (searchField) {
                                case "Source":
                                    if (AppUtils.matchesKeywords(formula.source, keywords, isStrictSearch)) matched = true;
                                    break;
                                case "AppliedTo":
                                    if (AppUtils.matchesKeywords(formula.appliedTo, keywords, isStrictSearch)) matched = true;
                                    break;
                                case "Notes":
                                    if (AppUtils.matchesKeywords(formula.notes, keywords, isStrictSearch)) matched = true;
                                    break;
                                case "Usage":
                                    if (AppUtils.matchesKeywords(formula.usage, keywords, isStrictSearch)) matched = true;
                                    break;
                                case "MainTreatment":
                                    if (AppUtils.matchesKeywords(formula.mainTreatment, keywords, isStrictSearch)) matched = true;
                                    break;
                                case "Function":
                                    if (AppUtils.matchesKeywords(formula.function, keywords, isStrictSearch)) matched = true;
                                    break;
                                case "Ingredient":
                                    if (AppUtils.matchesKeywords(formula.ingredient, keywords, isStrictSearch)) matched = true;
                                    break;
                                case "Digest":
                                    if (AppUtils.matchesKeywords(formula.digest, keywords, isStrictSearch)) matched = true;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Results keep the order of dataStore.formulas, and each formula is added
                        // at most once.
                        if (matched) searchResults.add(formula);
                    }

                    if (searchResults.isEmpty()) {
                        Toast.makeText((MainActivity)((SearchDialogBuilder)host).activity, ((MainActivity)((SearchDialogBuilder)host).activity).getText(R.string.no_search_result), Toast.LENGTH_SHORT).show();
                    } else {
                        // The activity is launched from the host's MainActivity.
                        final var intent = new Intent((MainActivity)((SearchDialogBuilder)host).activity, com.garvevex.tcmessential.Formula.ViewSearchResultActivity.class);
                        // An ArrayList goes through the Serializable putExtra overload, so its
                        // Formula elements must be serializable when the intent is marshalled.
                        intent.putExtra("formula_list", searchResults);
                        intent.putExtra("keywords", searchKeywords);
                        // The receiving screen gets the raw keyword string and a true
                        // advanced-search flag along with the list.
                        intent.putExtra("is_advanced_search", true);
                        ((MainActivity)((SearchDialogBuilder)host).activity).startActivity(intent);
                    }
                }
                return;
            }
        }
    }

    /**
     * Search-mode constructor; the mode is always 2, so onClick takes the default branch.
     */
    public CheckBoxAction(final SearchDialogBuilder host,
            final AlertDialog dialog,
            final CheckBox ingredientCheckBox,
            final CheckBox usageCheckBox,
            final CheckBox sourceCheckBox,
            final CheckBox mainTreatmentCheckBox,
            final CheckBox functionCheckBox,
            final CheckBox appliedToCheckBox,
            final CheckBox notesCheckBox,
            final CheckBox digestCheckBox) {

        this.mode = 2;
        this.host = host;
        this.dialog = dialog;
        this.ingredientCheckBox = ingredientCheckBox;
        this.usageCheckBox = usageCheckBox;
        this.sourceCheckBox = sourceCheckBox;
        this.mainTreatmentCheckBox = mainTreatmentCheckBox;
        this.functionCheckBox = functionCheckBox;
        this.appliedToCheckBox = appliedToCheckBox;
        this.notesCheckBox = notesCheckBox;
        this.digestCheckBox = digestCheckBox;
    }
}
