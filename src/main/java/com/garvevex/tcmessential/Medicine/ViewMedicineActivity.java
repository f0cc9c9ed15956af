/*
 * Shows every field of the single Medicine that was parcelled under "medicine" in the launching
 * intent. onCreate binds pairs of label and text views, sets the localized name as the title and,
 * if a MedicineGroup matches the medicine's categoryId, a category subtitle. It then starts a
 * download of the figure, fills each section through setSectionText, turns {{...}} markers in the
 * formula text into links to matching Formula entries, and builds two encyclopedia links named
 * after the medicine. onStart loads the banner ad each time the screen starts.
 */
package com.garvevex.tcmessential.Medicine;

import app.browse.AdShowAction;

import app.reference.Formula;
import app.reference.LinkSpan;

import app.search.Medicine;
import app.search.MedicineGroup;

import figure.MedicineFigureRequest;

import app.medicine.MedicineRepository;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.garvevex.tcmessential.R;
import com.garvevex.tcmlib.Font.DynamicTextView;

import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.AppDataStore;

import core.Helper;

import java.io.File;
import java.util.ArrayList;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

import util.AppUtils;

public class ViewMedicineActivity extends AppCompatActivity {

    public ViewMedicineActivity activity;
    /**
     * This stays null if the intent has no "medicine" extra, and in that case onCreate stops
     * before any view is bound.
     */
    public Medicine medicine;
    public String medicineName;
    public String categoryName;

    public ImageView figureView;
    public LinearLayout contentLayout;
    public DynamicTextView yText;
    public DynamicTextView nText;
    public DynamicTextView oText;
    public DynamicTextView pText;
    public DynamicTextView rText;
    public DynamicTextView qText;
    public DynamicTextView tText;
    public DynamicTextView quoteText;
    public DynamicTextView uText;
    public DynamicTextView xText;
    public DynamicTextView wText;

    public DynamicTextView yLabel;
    public DynamicTextView nLabel;
    public DynamicTextView oLabel;
    public DynamicTextView pLabel;
    public DynamicTextView rLabel;
    public DynamicTextView qLabel;
    public DynamicTextView tLabel;
    public DynamicTextView quoteLabel;
    public DynamicTextView uLabel;
    public DynamicTextView xLabel;
    public DynamicTextView wLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_medicine);

        activity = this;

        // activity's data
        Intent main = getIntent();
        medicine = main.getParcelableExtra("medicine");

        // If no medicine is present, the layout is shown as inflated, with no title change, no
        // section text and no links.
        if (medicine == null) {
            return;
        }

        // bind views 绑定视图
        figureView = findViewById(R.id.img_figure);
        contentLayout = findViewById(R.id.medicine_stars1);

        yLabel = findViewById(R.id.medicine_y_label);
        yText = findViewById(R.id.medicine_y_text);

        nLabel = findViewById(R.id.medicine_n_label);
        nText = findViewById(R.id.medicine_n_text);

        oLabel = findViewById(R.id.medicine_o_label);
        oText = findViewById(R.id.medicine_o_text);

        pLabel = findViewById(R.id.medicine_p_label);
        pText = findViewById(R.id.medicine_p_text);

        rLabel = findViewById(R.id.medicine_r_label);
        rText = findViewById(R.id.medicine_r_text);

        qLabel = findViewById(R.id.medicine_q_label);
        qText = findViewById(R.id.medicine_q_text);

        tLabel = findViewById(R.id.medicine_t_label);
        tText = findViewById(R.id.medicine_t_text);

        quoteLabel = findViewById(R.id.medicine_quote_label);
        quoteText = findViewById(R.id.medicine_quote_text);

        uLabel = findViewById(R.id.medicine_u_label);
        uText = findViewById(R.id.medicine_u_text);

        xLabel = findViewById(R.id.medicine_x_label);
        xText = findViewById(R.id.medicine_x_text);

        wLabel = findViewById(R.id.medicine_w_label);
        wText = findViewById(R.id.medicine_w_text);

        // set title and subtitle

        medicineName = medicine.name;
        // The raw name is run through AppUtils.localize before it is shown, as is every other text
        // this screen displays.
        setTitle(AppUtils.localize(activity, medicineName));

        // The subtitle is set only if an action bar exists; without one the screen keeps just the
        // title.
        WindowDecorActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            MedicineRepository medicineRepository = MedicineRepository.getInstance();
            String categoryId = medicine.categoryId;
            MedicineGroup medicineGroup = null;
            // The first group whose id equals categoryId wins; if no group matches, the subtitle
            // is left unset.
            for (MedicineGroup group : medicineRepository.medicineGroups) {
                if (group.id.equals(categoryId)) {
                    medicineGroup = group;
                    break;
                }
            }
            if (medicineGroup != null) {
                categoryName = medicineGroup.name;
                // For example, a group named A with sub-category B gives "A - B"; an empty
                // sub-category leaves just A.
                if (!medicineGroup.subCategory.isEmpty()) {
                    categoryName += " - " + medicineGroup.subCategory;
                }
                String subtitle = AppUtils.localize(activity, categoryName);
                ToolbarWidgetWrapper toolbarWrapper = (ToolbarWidgetWrapper) supportActionBar.decorToolbar;
                // The subtitle is written straight into the wrapper's field and mirrored to the
                // toolbar view only under the condition below.
                toolbarWrapper.subtitle = subtitle;
                // the toolbar only shows the subtitle while its display options allow it
                if ((toolbarWrapper.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                    toolbarWrapper.toolbar.setSubtitle(subtitle);
                }
            }
        }

        String figureUrl = medicine.figure;

        // A null or empty figure reference skips the download, and the ImageView keeps whatever
        // the layout gives it.
        if (figureUrl != null && !figureUrl.isEmpty()) {

            // ready for download
            File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            // The target is one fixed file name in the app's documents folder, so each medicine
            // that is opened overwrites the same file.
            String figurePath =
                    externalFilesDir.getAbsolutePath() + File.separator + "figure_temp.jpg";
            File file = new File(figurePath);

            // download
            if (Helper.instance == null) {
                // The shared Helper.instance is created on first use and reused by later screens.
                Helper.instance = new Helper(3);
            }
            // The request object receives this activity and the file path, so it can find the
            // downloaded file once loading ends.
            Helper.instance.load("medicine", figureUrl, file, new MedicineFigureRequest(this, 8, figurePath));
        }

        // This local copy shadows the field for the rest of the method; the pairs below map y to
        // alias, n to source, o to guiJing, p to function, r to appliedTo, q to character and t to
        // prescription.
        Medicine medicine = this.medicine;
        setSectionText(yLabel, yText, medicine.alias);
        setSectionText(nLabel, nText, medicine.source);
        setSectionText(oLabel, oText, medicine.guiJing);
        setSectionText(pLabel, pText, medicine.function);
        setSectionText(rLabel, rText, medicine.appliedTo);
        setSectionText(qLabel, qText, medicine.character);
        setSectionText(tLabel, tText, medicine.prescription);

        String quote = medicine.formula;
        SpannableString quoteSpan = null;
        // A null formula leaves quoteSpan null, and the section is then hidden further down.
        if (quote != null) {

            // Text without both kinds of marker is shown localized as it stands, with no links.
            quoteSpan = new SpannableString(AppUtils.localize(activity, quote));

            if (quote.contains("{{") && quote.contains("}}")) {

                ArrayList<Formula> formulas = new ArrayList<>();

                int index1 = quote.indexOf("{{");

                // repeat to find all the formulas mentioned in the quote
                while (index1 != -1) {

                    // Each pass strips the first marked pair, so searching from the start always
                    // reaches the next pair; its closing marker is looked for after its opening one.
                    int index2 = quote.indexOf("}}", index1);
                    if (index2 == -1) {
                        break;
                    }

                    // For example, "take {{X}} daily" gives X; the replace below turns it into
                    // "take X daily" and also strips every other marked copy of X in the same
                    // pass.
                    String mentionedFormula = quote.substring(index1 + 2, index2);

                    // check if the formula exists
                    quote = quote.replace("{{" + mentionedFormula + "}}", mentionedFormula);
                    AppDataStore appDataStore = AppDataStore.getInstance();
                    Formula formula = null;
                    for (Formula item : appDataStore.formulas) {
                        // Names are compared after normalize on both sides, and the first match is
                        // used; a name with no match stays plain text with no link.
                        if (AppUtils.normalize(item.name, true).equals(AppUtils.normalize(mentionedFormula, true))) {
                            formula = item;
                            break;
                        }
                    }
                    if (formula != null) {
                        formulas.add(formula);
                    }

                    index1 = quote.indexOf("{{");
                }

                // The span is rebuilt from the stripped text, so no markers ever reach the screen.
                quoteSpan = new SpannableString(AppUtils.localize(activity, quote));

                for (Formula item : formulas) {
                    LinkSpan linkSpan = new LinkSpan(this, item, 1);
                    // The link covers the first place the name occurs in the normalized quote and
                    // extends by the name's raw length; for example, a 4-character name found at
                    // index 5 spans 5 to 9.
                    int start = AppUtils.normalize(quote, true).indexOf(AppUtils.normalize(item.name, true));
                    int end = start + item.name.length();
                    quoteSpan.setSpan(linkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // The section is hidden when there is no formula or when its localized text comes out
        // empty.
        if (quoteSpan == null || quoteSpan.length() == 0) {
            quoteLabel.setVisibility(View.GONE);
            quoteText.setVisibility(View.GONE);
        } else {
            quoteLabel.setVisibility(View.VISIBLE);
            quoteText.setVisibility(View.VISIBLE);
            quoteText.setText(quoteSpan);
            quoteLabel.setCustomTextSize(3);
            quoteText.setCustomTextSize(2);
            // LinkMovementMethod is needed so that taps on the LinkSpans reach them; without it,
            // the links would render but not respond.
            quoteText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        setSectionText(uLabel, uText, medicine.usage);
        setSectionText(xLabel, xText, medicine.notes);
        setSectionText(wLabel, wText, medicine.digest);

        // wiki and baike
        String myWikiText = (getString(R.string.text_wiki));
        String myBaikeText = (getString(R.string.text_baike));
        String myName = medicine.name;

        // The two labels are joined by one space. For example, labels of 4 and 5 characters give a
        // 10-character string where the first link covers 0–4 and the second covers 5–10, skipping
        // the space.
        String wikiAndBaikeText = myWikiText + " " + myBaikeText;
        SpannableString wikiAndBaikeSpan = new SpannableString(wikiAndBaikeText);

        // Any substring within the string could have url
        String wikiUrl = "https://zh.wikipedia.org/wiki/" + myName;
        // Both addresses append the raw medicine name to a page path.
        String baikeUrl = "https://baike.baidu.com/item/" + myName;
        URLSpan wikiUrlSpan = new URLSpan(wikiUrl);
        URLSpan baikeUrlSpan = new URLSpan(baikeUrl);

        int wikiSpanFirstIndex = 0;
        int wikiSpanLastIndex = wikiSpanFirstIndex + myWikiText.length();
        // spannableTextWiki and spannedTextBaike refer to the same object as wikiAndBaikeSpan, so
        // both links and the colour all end up on one span.
        Spannable spannableTextWiki = wikiAndBaikeSpan;
        spannableTextWiki.setSpan(wikiUrlSpan, wikiSpanFirstIndex, wikiSpanLastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int baikeSpanFirstIndex = wikiSpanLastIndex + 1;
        int baikeSpanLastIndex = baikeSpanFirstIndex + myBaikeText.length();
        Spannable spannedTextBaike = wikiAndBaikeSpan;
        spannedTextBaike.setSpan(baikeUrlSpan, baikeSpanFirstIndex, baikeSpanLastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.blue));
        // The colour covers the whole string, the separating space included.
        wikiAndBaikeSpan.setSpan(foregroundColorSpan1, wikiSpanFirstIndex, wikiAndBaikeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        DynamicTextView externalLinkText = findViewById(R.id.medicine_external_links);
        externalLinkText.setMovementMethod(LinkMovementMethod.getInstance());

        externalLinkText.setCustomTextSize(2);
        // Because of that shared object, setting spannedTextBaike shows the full text with both
        // links.
        externalLinkText.setText(spannedTextBaike);
        DynamicTextView referenceText = findViewById(R.id.medicine_stars_reference);
        // The reference view only gets its text size here; its text comes from the layout.
        referenceText.setCustomTextSize(4);

    }

    @Override
    public final void onStart() {
        super.onStart();

        // banner 横幅
        AdView adView = findViewById(R.id.ad_medicine);
        // The ad view itself is handed to AdShowAction together with the value 2.
        adView.setAdListener(new AdShowAction(adView, 2));
        Helper requestOptions = new Helper(24);
        // The request is built from a new Helper(24) on every start, so each start loads a new ad.
        adView.loadAd(new AdRequest(requestOptions));

    }

    /**
     * Shows the pair only when the content is non-null and non-empty, localized and with sizes 3
     * for the label and 2 for the text; otherwise both views are set to GONE so that no empty
     * heading remains. Both branches set visibility explicitly, so the result does not depend on
     * the layout's default.
     */
    public final void setSectionText(
            DynamicTextView sectionLabel, DynamicTextView sectionText, String content) {
        if (content != null && !content.equals("")) {
            sectionLabel.setVisibility(View.VISIBLE);
            sectionText.setVisibility(View.VISIBLE);
            sectionText.setText(AppUtils.localize(activity, content));
            sectionLabel.setCustomTextSize(3);
            sectionText.setCustomTextSize(2);
        } else {
            sectionLabel.setVisibility(View.GONE);
            sectionText.setVisibility(View.GONE);
        }
    }

}
