/*
 * Shows one acupuncture point passed in the "point" parcelable extra. The title comes from its
 * name and pointNum, the subtitle from the matching Section, and below them are a downloaded
 * figure, up to six labelled text rows, and Wikipedia and Baike links built from the name.
 * onCreate does all the binding, and bindRow shows or hides each label/value pair. If the extra is
 * missing, onCreate returns right after setting the layout and every view field stays null.
 * onStart loads a banner into the layout's AdView each time the activity starts.
 */
package com.garvevex.tcmessential.Acupuncture;

import app.browse.AcupuncturePoint;
import app.browse.AdShowAction;
import app.browse.Section;

import loader.Loader;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.kr;
import com.garvevex.tcmessential.R;
import com.garvevex.tcmlib.Font.DynamicTextView;

import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;


import download.DownloadCallback;

import java.io.File;
import java.util.ArrayList;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

import util.AppUtils;

public class ViewPointActivity extends AppCompatActivity {
	public ViewPointActivity activity;
	public AcupuncturePoint point;
	public String title;
	public String subtitle;

	public ImageView figureImage;
	public LinearLayout figureContainer;

	public DynamicTextView firstLabel;
	public DynamicTextView firstValue;
	public DynamicTextView secondLabel;
	public DynamicTextView secondValue;
	public DynamicTextView thirdLabel;
	public DynamicTextView thirdValue;
	public DynamicTextView fourthLabel;
	public DynamicTextView fourthValue;
	public DynamicTextView fifthLabel;
	public DynamicTextView fifthValue;
	public DynamicTextView sixthLabel;
	public DynamicTextView sixthValue;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_view);

		activity = this;

		Intent intent = getIntent();
		point = intent.getParcelableExtra("point");
		if (point == null) return;

		figureImage = findViewById(R.id.view_point_figure_image);
		figureContainer = findViewById(R.id.view_point_figure_container);
		firstLabel = findViewById(R.id.view_point_first_label); firstValue = findViewById(R.id.view_point_first_value);
		secondLabel = findViewById(R.id.view_point_second_label); secondValue = findViewById(R.id.view_point_second_value);
		thirdLabel = findViewById(R.id.view_point_third_label); thirdValue = findViewById(R.id.view_point_third_value);
		fourthLabel = findViewById(R.id.view_point_fourth_label); fourthValue = findViewById(R.id.view_point_fourth_value);
		fifthLabel = findViewById(R.id.view_point_fifth_label); fifthValue = findViewById(R.id.view_point_fifth_value);
		sixthLabel = findViewById(R.id.view_point_sixth_label); sixthValue = findViewById(R.id.view_point_sixth_value);

		title = point.name;
		String pinyin = point.pointNum;
		// pointNum is appended after three spaces only when it is non-empty; for example, name A
		// with pointNum B gives "A   B" before localizing.
		if (pinyin != null && !pinyin.isEmpty()) title += "   " + pinyin;
		setTitle(AppUtils.localize(activity, title));

		WindowDecorActionBar actionBar = getSupportActionBar();
		String sectionKey = point.sectionKey;
		if (actionBar != null) {
			Section section = null;
			// A linear scan of the list cast from kr.w().m finds the first Section whose key
			// equals the point's sectionKey; with no match the subtitle is not set.
			for (Section candidate : (ArrayList<Section>) kr.w().m) {
				if (candidate.key.equals(sectionKey)) {
					section = candidate;
					break;
				}
			}
			if (section !=null) {
				subtitle = AppUtils.localize(activity, section.title);
				// Writes the subtitle into the toolbar wrapper's field and the Toolbar directly,
				// instead of through the action bar's own setter.
				ToolbarWidgetWrapper toolbarWrapper = (ToolbarWidgetWrapper) actionBar.decorToolbar;
				toolbarWrapper.subtitle = subtitle;
				// the subtitle is only shown while the title display option is set
				if ((toolbarWrapper.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
					toolbarWrapper.toolbar.setSubtitle(subtitle);
				}
			}
		}

		// Acupuncture point figure
		String figureUrl = point.figure;
		if (figureUrl != null && !figureUrl.isEmpty()) {
			// Acupuncture point figure temp file path
			File documentDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
			// Every figure is written to the same figure_temp.jpg in the app's external documents
			// directory, so each download replaces the previous one.
			String figureFile = documentDir.getAbsolutePath() + File.separator + "figure_temp.jpg";
			File figureTempFile = new File(figureFile);

			// Creates the shared Loader lazily before it is used for the download.
			if (Loader.instance == null) {
				Loader.instance = new Loader(3);
			}
			// The DownloadCallback receives the same path string that the download writes to.
			Loader.instance.download("acupuncture", figureUrl, figureTempFile,
				new DownloadCallback(this, 2, figureFile));
		}

		// The rows take, in order, alias, location, function, appliedTo, notes and operation; a
		// null or empty field hides its row.
		bindRow(firstLabel, firstValue, point.alias);
		bindRow(secondLabel, secondValue, point.location);
		bindRow(thirdLabel, thirdValue, point.function);
		bindRow(fourthLabel, fourthValue, point.appliedTo);
		bindRow(fifthLabel, fifthValue, point.notes);
		bindRow(sixthLabel, sixthValue, point.operation);

		String wikiText = getString(R.string.wikipedia);
		String baikeText = getString(R.string.baike);
		// The two texts are joined by one space, which is why the second link span starts at
		// wikiText.length()+1.
		String text = wikiText + " " + baikeText;
		SpannableString spannableString = new SpannableString(text);

		String wikiUrl = "https://zh.wikipedia.org/wiki/" + point.name;
		String baikeUrl = "https://baike.baidu.com/item/" + point.name;
		spannableString.setSpan(new URLSpan(wikiUrl), 0, wikiText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// For example, a wiki text of 4 characters and a baike text of 2 give a 7-character text:
		// the first link spans 0 to 4 and the second 5 to 7, which skips the space at index 4.
		spannableString.setSpan(new URLSpan(baikeUrl), wikiText.length()+1, wikiText.length()+baikeText.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The colour span covers the whole text, space included, so both links share one colour.
		spannableString.setSpan(new ForegroundColorSpan(activity.getColor(R.color.light_blue_500)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		DynamicTextView reviewLabel = findViewById(R.id.view_point_review_label);
		// Without LinkMovementMethod the URLSpans would be drawn but would not respond to taps.
		reviewLabel.setMovementMethod(LinkMovementMethod.getInstance());
		reviewLabel.setCustomTextSize(2);
		reviewLabel.setText(spannableString);

		DynamicTextView reviewValue = findViewById(R.id.view_point_review_value);
		reviewValue.setCustomTextSize(4);
	}

	/**
	 * Shows a row only for non-null, non-empty text, localized through AppUtils.localize, with
	 * label size 3 and value size 2. Otherwise both views are set to GONE, so blank fields take no
	 * space.
	 */
	public final void bindRow(DynamicTextView label, DynamicTextView value, String text) {
		if (text != null && !text.isEmpty()) {
			label.setVisibility(View.VISIBLE);
			value.setVisibility(View.VISIBLE);
			value.setText(AppUtils.localize(activity, text));
			label.setCustomTextSize(3);
			value.setCustomTextSize(2);
		} else {
			label.setVisibility(View.GONE);
			value.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onStart() {
		super.onStart();

		AdView adView = findViewById(R.id.view_point_ad_view);
		// The listener is attached before loadAd, so it receives the outcome of this request.
		adView.setAdListener(new AdShowAction(adView, 0));
		AdRequest adRequest = new AdRequest(new Loader(24));
		adView.loadAd(adRequest);
	}
}
