/*
 * Runs the advanced acupuncture search when the dialog's search button is pressed. It reads the
 * keyword text, the exact-phrase flag and five category check boxes, checks them, then scans every
 * point in store.n and keeps those whose text in any checked category matches the keywords. An
 * empty result shows a toast; otherwise the matches, the raw keyword string and an advanced-search
 * flag go to ViewSearchResultActivity in an Intent. The listener never dismisses the dialog, so a
 * failed check leaves it open for the user to correct.
 */
package app.browse;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import util.AppUtils;

import com.google.android.gms.internal.ads.kr;
import com.garvevex.tcmessential.Acupuncture.MainActivity;
import com.garvevex.tcmessential.Acupuncture.ViewSearchResultActivity;

import java.util.ArrayList;
import java.util.Iterator;
import com.garvevex.tcmessential.R;

public final class AdvancedSearchClickListener implements View.OnClickListener {
    public final CheckBox locationBox;
    public final CheckBox functionBox;
    public final CheckBox appliedToBox;

    /**
     * The builder supplies the hosting activity, which is cast to the acupuncture MainActivity for
     * every toast and for the result launch.
     */
    public final SearchDialogBuilder builder;
    public final CheckBox operationBox;
    public final AlertDialog dialog;
    public final CheckBox notesBox;

    public AdvancedSearchClickListener(SearchDialogBuilder builder, AlertDialog dialog, CheckBox locationBox, CheckBox functionBox, CheckBox appliedToBox, CheckBox operationBox, CheckBox notesBox) {
        this.builder = builder;
        this.dialog = dialog;
        this.locationBox = locationBox;
        this.functionBox = functionBox;
        this.appliedToBox = appliedToBox;
        this.operationBox = operationBox;
        this.notesBox = notesBox;
    }

    @Override
    public final void onClick(View v) {
        EditText searchEdit = dialog.findViewById(R.id.searchKeywordEditText);
        CheckBox exactPhraseBox = dialog.findViewById(R.id.strictSearchCheckBox);
        String searchString = searchEdit.getText().toString();
        boolean exactPhrase = exactPhraseBox.isChecked();
        // Category names are stored as strings that must equal the switch labels below exactly; a
        // new category needs an entry in both places.
        ArrayList categories = new ArrayList();
        if (locationBox.isChecked()) {
            categories.add("Location");
        }
        if (functionBox.isChecked()) {
            categories.add("Function");
        }
        if (appliedToBox.isChecked()) {
            categories.add("AppliedTo");
        }
        if (operationBox.isChecked()) {
            categories.add("Operation");
        }
        if (notesBox.isChecked()) {
            categories.add("Notes");
        }
        // The order of checks matters: a missing keyword is reported before missing categories, so
        // with both empty only the keyword toast shows. A keyword made only of spaces is not empty
        // and passes this check.
        if (searchString.isEmpty()) {
            Toast.makeText((MainActivity) builder.activity, ((MainActivity) builder.activity).getText(R.string.no_search_keyword), Toast.LENGTH_SHORT).show();
        } else if (categories.isEmpty()) {
            Toast.makeText((MainActivity) builder.activity, ((MainActivity) builder.activity).getText(R.string.no_search_category), Toast.LENGTH_SHORT).show();
        } else {
            kr store = kr.w();
            ArrayList results = new ArrayList();
            // Splits on single spaces, so "lung  cough" gives ["lung", "", "cough"]; String.split
            // drops trailing empty tokens but keeps leading and inner ones.
            String[] keywords = searchString.split(" ");
            for (AcupuncturePoint point : (ArrayList<AcupuncturePoint>) store.n) {
                // Categories are combined with OR: a point is kept if any one checked field
                // matches, e.g. Location fails but Notes matches still gives a hit.
                boolean match = false;
                Iterator catIt = categories.iterator();
                while (catIt.hasNext()) {
                    String cat = (String) catIt.next();
                    switch (cat) {
                        case "Location":
                            if (AppUtils.matchesKeywords(point.location, keywords, exactPhrase)) {
                                match = true;
                            }
                            break;
                        case "Function":
                            if (AppUtils.matchesKeywords(point.function, keywords, exactPhrase)) {
                                match = true;
                            }
                            break;
                        case "AppliedTo":
                            if (AppUtils.matchesKeywords(point.appliedTo, keywords, exactPhrase)) {
                                match = true;
                            }
                            break;
                        case "Operation":
                            if (AppUtils.matchesKeywords(point.operation, keywords, exactPhrase)) {
                                match = true;
                            }
                            break;
                        case "Notes":
                            if (AppUtils.matchesKeywords(point.notes, keywords, exactPhrase)) {
                                match = true;
                            }
                            break;
                    }
                }
                if (match) {
                    results.add(point);
                }
            }
            if (results.isEmpty()) {
                Toast.makeText((MainActivity) builder.activity, ((MainActivity) builder.activity).getText(R.string.no_search_result), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent((MainActivity) builder.activity, ViewSearchResultActivity.class);
                // The result list travels together with the unsplit keyword string, not the split
                // tokens.
                intent.putExtra("point_list", results);
                intent.putExtra("keywords", searchString);
                intent.putExtra("is_advanced_search", true);
                ((MainActivity) builder.activity).startActivity(intent);
            }
        }
    }
}
