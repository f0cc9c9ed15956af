/*
 * Displays one formula passed in the launching Intent. The title and toolbar subtitle come from
 * the formula and its category, and each text field is shown or hidden by bindFieldPair. The
 * ingredient text has its {{name}} and <<name>> holders stripped and turned into tappable LinkSpan
 * ranges for medicines found in MedicineRepository. It also builds a line of two web links keyed
 * by the formula name, and loads a banner ad on each start.
 */
package com.garvevex.tcmessential.Formula;

import app.browse.AdShowAction;

import app.reference.ListEntry;
import app.reference.Formula;
import app.reference.ItemEntry;
import app.reference.LinkSpan;

import app.search.Medicine;

import app.medicine.MedicineRepository;

import com.google.android.gms.ads.AdView;
import com.garvevex.tcmessential.R;
import com.garvevex.tcmlib.Font.DynamicTextView;

import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.app.AppCompatActivity;

import handler.ActionHandler;

import androidx.annotation.Nullable;

import app.data.AppDataStore;

import java.util.ArrayList;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

import util.AppUtils;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;

public class ViewFormulaActivity extends AppCompatActivity {

    /**
     * Label and text views come in pairs; each pair is shown or hidden together, by bindFieldPair
     * or, for the note pair, by the ingredient block in onCreate.
     */
    public DynamicTextView pText, pLabel;
    public DynamicTextView oText, oLabel;
    public DynamicTextView noteText, noteLabel;
    public DynamicTextView rText, rLabel;
    public DynamicTextView sText, sLabel;
    public DynamicTextView qText, qLabel;
    public DynamicTextView tText, tLabel;
    public DynamicTextView uText, uLabel;
    /**
     * Read from the "formula" extra; when it is absent, onCreate returns before any view is
     * filled.
     */
    public Formula formula;
    public ViewFormulaActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_formula);
        activity = this;
        Intent intent = getIntent();
        formula = intent.getParcelableExtra("formula");
        // Without a formula, the layout stays as inflated and none of the lookups below run.
        if (formula == null) return;

        pLabel = findViewById(R.id.label_p);
        pText = findViewById(R.id.formula_p);
        oLabel = findViewById(R.id.label_o);
        oText = findViewById(R.id.formula_o);
        noteLabel = findViewById(R.id.label_note);
        noteText = findViewById(R.id.formula_note);
        rLabel = findViewById(R.id.label_r);
        rText = findViewById(R.id.formula_r);
        sLabel = findViewById(R.id.label_s);
        sText = findViewById(R.id.formula_s);
        qLabel = findViewById(R.id.label_q);
        qText = findViewById(R.id.formula_q);
        tLabel = findViewById(R.id.label_t);
        tText = findViewById(R.id.formula_t);
        uLabel = findViewById(R.id.label_u);
        uText = findViewById(R.id.formula_u);
        setTitle(AppUtils.localize(activity, formula.name));
        WindowDecorActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            AppDataStore dataStore = AppDataStore.getInstance();
            String categoryId = formula.categoryId;
            String subtitle = null;
            // Takes the first category whose id equals the formula's categoryId; with no match, no
            // subtitle is set.
            ListEntry category = dataStore.categories.stream()
                    .filter(categoryItem -> categoryItem.id.equals(categoryId))
                    .findFirst()
                    .orElse(null);
            if (category != null) {
                subtitle = category.name;
                // Example: name "X" with subCategory "Y" gives "X - Y"; an empty subCategory
                // leaves just "X".
                if (!category.subCategory.isEmpty()) subtitle += " - " + category.subCategory;
                subtitle = AppUtils.localize(activity, subtitle);
                // the subtitle reaches the toolbar only while the title is displayed
                ToolbarWidgetWrapper toolbarWrapper = (ToolbarWidgetWrapper) actionBar.decorToolbar;
                toolbarWrapper.subtitle = subtitle;
                if ((toolbarWrapper.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                    toolbarWrapper.toolbar.setSubtitle(subtitle);
                }
            }
        }

        bindFieldPair(pLabel, pText, formula.usage);
        bindFieldPair(oLabel, oText, formula.source);
        // Stays null when there is no ingredient, which hides the note pair below.
        SpannableString noteSpan = null;
        if (formula.ingredient != null) {
            // If the text has no holder, this plain localized text is what the note shows.
            noteSpan = new SpannableString(AppUtils.localize(activity, formula.ingredient));
            String text = formula.ingredient;
            if (text.contains("{{") || text.contains("<<")) {
                ArrayList<ItemEntry> entries = new ArrayList<>();
                // Each pass handles the earliest holder of either kind and removes its markers, so
                // the loop ends once no opener is left or a pair is out of order.
                while (true) {
                    int bracketFrontIndex = text.indexOf("{{");
                    int bracketBackIndex = text.indexOf("}}");
                    int chevronFrontIndex = text.indexOf("<<");
                    int chevronBackIndex = text.indexOf(">>");
                    if (bracketFrontIndex != -1 || chevronFrontIndex != -1) {
                        // An opener after its closer, or an opener with no closer (index -1), ends
                        // the scan and leaves the remaining markers in the text.
                        if (bracketFrontIndex > bracketBackIndex || chevronFrontIndex > chevronBackIndex)
                            break; // Found broken link holder
                    } else
                        break; // No link holder found

                    // Example for "A{{B}}C<<D>>": pass one picks {{ at 1, records B at 1 and
                    // yields "ABC<<D>>"; pass two picks << at 3, records D at 3 and yields "ABCD".
                    String getName = "";
                    if (chevronFrontIndex == -1) {
                        getName = text.substring(bracketFrontIndex + 2, bracketBackIndex);
                        Medicine medicine = MedicineRepository.getInstance().findByName(getName);
                        // The recorded index refers to the text with earlier holders already
                        // removed, as the final text is; true marks a {{ holder and false a <<
                        // holder.
                        if (medicine != null) entries.add(new ItemEntry(medicine, true, bracketFrontIndex));
                        // replace strips every identical holder at once; names without a matching
                        // medicine still lose their markers but get no link.
                        text = text.replace("{{" + getName + "}}", getName);
                    } else if (bracketFrontIndex == -1) {
                        getName = text.substring(chevronFrontIndex + 2, chevronBackIndex);
                        Medicine medicine = MedicineRepository.getInstance().findByName(getName);
                        if (medicine != null) entries.add(new ItemEntry(medicine, false, chevronFrontIndex));
                        text = text.replace("<<" + getName + ">>", getName);
                    } else if (bracketFrontIndex < chevronFrontIndex) {
                        getName = text.substring(bracketFrontIndex + 2, bracketBackIndex);
                        Medicine medicine = MedicineRepository.getInstance().findByName(getName);
                        if (medicine != null) entries.add(new ItemEntry(medicine, true, bracketFrontIndex));
                        text = text.replace("{{" + getName + "}}", getName);
                    } else if (bracketFrontIndex > chevronFrontIndex) {
                        getName = text.substring(chevronFrontIndex + 2, chevronBackIndex);
                        Medicine medicine = MedicineRepository.getInstance().findByName(getName);
                        if (medicine != null) entries.add(new ItemEntry(medicine, false, chevronFrontIndex));
                        text = text.replace("<<" + getName + ">>", getName);
                    }
                }
                // Rebuilt from the stripped text, which the recorded indexes refer to.
                noteSpan = new SpannableString(AppUtils.localize(activity, text));
                for (ItemEntry entry : entries) {
                    LinkSpan span = new LinkSpan(this, entry, 0);
                    int startIndex = entry.index;
                    // Each span runs for the medicine name's length from the holder's start; for
                    // example, index 1 with a one-character name covers [1, 2).
                    noteSpan.setSpan(span, startIndex, startIndex + entry.medicine.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // An empty result, including an empty ingredient string, hides the note pair the same way
        // bindFieldPair hides empty fields.
        if (noteSpan != null && noteSpan.length() != 0) {
            noteLabel.setVisibility(View.VISIBLE);
            noteText.setVisibility(View.VISIBLE);
            noteText.setText(noteSpan);
            noteLabel.setCustomTextSize(3);
            noteText.setCustomTextSize(2);
            // LinkMovementMethod is what makes the LinkSpan ranges respond to taps.
            noteText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            noteLabel.setVisibility(View.GONE);
            noteText.setVisibility(View.GONE);
        }
        bindFieldPair(rLabel, rText, formula.function);
        bindFieldPair(sLabel, sText, formula.appliedTo);
        bindFieldPair(qLabel, qText, formula.mainTreatment);
        bindFieldPair(tLabel, tText, formula.notes);
        bindFieldPair(uLabel, uText, formula.digest);

        String wikiText = getString(R.string.website_wikipedia_zh);
        String baikeText = getString(R.string.website_baidu);
        // The single space between the two labels is why the second span starts at
        // wikiText.length() + 1.
        String reference = wikiText + " " + baikeText;
        SpannableString referenceSpan = new SpannableString(reference);
        String wikiLink = "https://zh.wikipedia.org/wiki/" + formula.name;
        String baikeLink = "https://baike.baidu.com/item/" + formula.name;
        referenceSpan.setSpan(new URLSpan(wikiLink), 0, wikiText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example: labels of length 4 and 4 give link ranges [0, 4) and [5, 9), and the colour
        // span covers all 9 characters.
        referenceSpan.setSpan(new URLSpan(baikeLink), wikiText.length() + 1, wikiText.length() + baikeText.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        referenceSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primaryLight)), 0, reference.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        DynamicTextView refLabel = findViewById(R.id.label_reference);
        // Needed for the URLSpans to open on tap.
        refLabel.setMovementMethod(LinkMovementMethod.getInstance());
        refLabel.setCustomTextSize(2);
        refLabel.setText(referenceSpan);
        DynamicTextView disclaimerText = findViewById(R.id.text_disclaimer);
        disclaimerText.setCustomTextSize(4);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so each return to this screen requests a new banner.
        AdView adView = findViewById(R.id.baner_view);
        adView.setAdListener(new AdShowAction(adView, 1));
        ActionHandler actionHandler = new ActionHandler(24);
        AdRequest adRequest = new AdRequest(actionHandler);
        adView.loadAd(adRequest);
    }

    /**
     * Shows both views with localized text when rawValue has content, and hides both for null or
     * an empty string; label size 3 and text size 2 match the note pair.
     */
    public final void bindFieldPair(DynamicTextView labelView, DynamicTextView textView, @Nullable String rawValue) {
        if (rawValue != null && !rawValue.equals("")) {
            labelView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(AppUtils.localize(activity, rawValue));
            labelView.setCustomTextSize(3);
            textView.setCustomTextSize(2);
        } else {
            labelView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
    }
}
