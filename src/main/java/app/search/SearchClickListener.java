/*
 * Runs a medicine search when the dialog's button is clicked. It reads the keyword text and the
 * strict flag from the dialog and collects the names of the ten checked field boxes. Each medicine
 * in MedicineRepository that matches in any chosen field goes into the result list. Missing
 * keywords, missing fields or no matches each show a short toast; otherwise the Medicine
 * ViewSearchResultActivity starts with the matches.
 */
package app.search;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.garvevex.tcmessential.Medicine.MainActivity;
import com.garvevex.tcmessential.Medicine.ViewSearchResultActivity;
import com.garvevex.tcmessential.R;

import app.medicine.MedicineRepository;

import app.browse.SearchDialogBuilder;

import java.util.ArrayList;

import util.AppUtils;

public final class SearchClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final CheckBox functionCheckBox;
    public final CheckBox guiJingCheckBox;
    public final SearchDialogBuilder host;
    public final CheckBox appliedToCheckBox;
    public final CheckBox characterCheckBox;
    public final CheckBox digestCheckBox;
    public final CheckBox formulaCheckBox;
    public final CheckBox notesCheckBox;
    public final CheckBox prescriptionCheckBox;
    public final CheckBox sourceCheckBox;
    public final CheckBox usageCheckBox;

    /**
     * Parameter order differs from the field declaration order; each box is bound to its field
     * name only by the assignments below.
     */
    public SearchClickListener(SearchDialogBuilder host,
            final AlertDialog dialog,
            final CheckBox sourceCheckBox,
            final CheckBox guiJingCheckBox,
            final CheckBox functionCheckBox,
            final CheckBox characterCheckBox,
            final CheckBox appliedToCheckBox,
            final CheckBox prescriptionCheckBox,
            final CheckBox usageCheckBox,
            final CheckBox formulaCheckBox,
            final CheckBox digestCheckBox,
            final CheckBox notesCheckBox) {

        this.host = host;
        this.dialog = dialog;
        this.sourceCheckBox = sourceCheckBox;
        this.guiJingCheckBox = guiJingCheckBox;
        this.functionCheckBox = functionCheckBox;
        this.characterCheckBox = characterCheckBox;
        this.appliedToCheckBox = appliedToCheckBox;
        this.prescriptionCheckBox = prescriptionCheckBox;
        this.usageCheckBox = usageCheckBox;
        this.formulaCheckBox = formulaCheckBox;
        this.digestCheckBox = digestCheckBox;
        this.notesCheckBox = notesCheckBox;
    }

    @Override
    public final void onClick(final View v) {
        // Both views are looked up on each click, so the latest keyword text and strict setting
        // are used.
        final var searchKeywordEditText = dialog.<EditText>findViewById(R.id.searchKeywordEditText);
        final var strictSearchCheckBox = dialog.<CheckBox>findViewById(R.id.strictSearchCheckBox);

        final String searchKeywords = searchKeywordEditText.getText().toString();
        final boolean isStrictSearch = strictSearchCheckBox.isChecked();

        // These names must equal the switch labels below; a name without a case is ignored by the
        // default branch.
        final var searchFields = new ArrayList<String>();
        if (sourceCheckBox.isChecked())       searchFields.add("Source");
        if (guiJingCheckBox.isChecked())      searchFields.add("GuiJing");
        if (functionCheckBox.isChecked())     searchFields.add("Function");
        if (characterCheckBox.isChecked())    searchFields.add("Character");
        if (appliedToCheckBox.isChecked())    searchFields.add("AppliedTo");
        if (prescriptionCheckBox.isChecked()) searchFields.add("Prescription");
        if (usageCheckBox.isChecked())        searchFields.add("Usage");
        if (formulaCheckBox.isChecked())      searchFields.add("Formula");
        if (digestCheckBox.isChecked())       searchFields.add("Digest");
        if (notesCheckBox.isChecked())        searchFields.add("Notes");

        // The keyword is checked before the fields, so with both missing only the no-keyword toast
        // appears.
        if (searchKeywords.isEmpty()) {
            Toast.makeText((MainActivity)host.activity, ((MainActivity)host.activity).getText(R.string.no_search_keyword), Toast.LENGTH_SHORT).show();
        } else if (searchFields.isEmpty()) {
            Toast.makeText((MainActivity)host.activity, ((MainActivity)host.activity).getText(R.string.no_search_category), Toast.LENGTH_SHORT).show();
        } else {
            final var repository = MedicineRepository.getInstance();
            final var searchResults = new ArrayList<Medicine>();
            // Split on single spaces: "ren shen" gives ["ren", "shen"], and doubled spaces leave
            // empty tokens.
            final String[] keywords = searchKeywords.split(" ");

            // a medicine matches when any of the selected fields contains the keywords
            for (final Medicine medicine : repository.medicines) {
                // Fields are OR-ed: one matching field is enough, and the remaining fields are
                // still tested.
                boolean matched = false;
                for (final String searchField : searchFields) {
                    switch (searchField) {
                        case "Source":
                            if (AppUtils.matchesKeywords(medicine.source, keywords, isStrictSearch)) matched = true;
                            break;
                        case "Character":
                            if (AppUtils.matchesKeywords(medicine.character, keywords, isStrictSearch)) matched = true;
                            break;
                        case "AppliedTo":
                            if (AppUtils.matchesKeywords(medicine.appliedTo, keywords, isStrictSearch)) matched = true;
                            break;
                        case "Notes":
                            if (AppUtils.matchesKeywords(medicine.notes, keywords, isStrictSearch)) matched = true;
                            break;
                        case "Usage":
                            if (AppUtils.matchesKeywords(medicine.usage, keywords, isStrictSearch)) matched = true;
                            break;
                        case "Prescription":
                            if (AppUtils.matchesKeywords(medicine.prescription, keywords, isStrictSearch)) matched = true;
                            break;
                        case "Formula":
                            if (AppUtils.matchesKeywords(medicine.formula, keywords, isStrictSearch)) matched = true;
                            break;
                        case "Function":
                            if (AppUtils.matchesKeywords(medicine.function, keywords, isStrictSearch)) matched = true;
                            break;
                        case "GuiJing":
                            if (AppUtils.matchesKeywords(medicine.guiJing, keywords, isStrictSearch)) matched = true;
                            break;
                        case "Digest":
                            if (AppUtils.matchesKeywords(medicine.digest, keywords, isStrictSearch)) matched = true;
                            break;
                        default:
                            break;
                    }
                }
                // Results keep the repository order, and each medicine is added at most once.
                if (matched) searchResults.add(medicine);
            }

            if (searchResults.isEmpty()) {
                Toast.makeText((MainActivity)host.activity, ((MainActivity)host.activity).getText(R.string.no_search_result), Toast.LENGTH_SHORT).show();
            } else {
                final var intent = new Intent((MainActivity)host.activity, ViewSearchResultActivity.class);
                // An ArrayList goes through the Serializable putExtra overload, so Medicine
                // elements must be serializable when the intent is marshalled.
                intent.putExtra("medicine_list", searchResults);
                intent.putExtra("keywords", searchKeywords);
                // The raw keyword string and a true advanced-search flag go with the list.
                intent.putExtra("is_advanced_search", true);
                ((MainActivity)host.activity).startActivity(intent);
            }
        }
    }
}
