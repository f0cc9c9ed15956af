/*
 * Lists the points passed in the "point_list" extra under a header that quotes the search
 * keywords. is_advanced_search takes precedence over is_quick_search when choosing the header
 * text; with neither flag, the header keeps its layout text. Taps on rows are handled by
 * ItemClickAction.
 */
package com.garvevex.tcmessential.Acupuncture;

import app.browse.AcupuncturePoint;
import app.browse.ItemClickAction;
import app.browse.ListItemAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.garvevex.tcmessential.R;
import com.garvevex.tcmlib.Font.DynamicTextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ViewSearchResultActivity extends AppCompatActivity {
	public ViewSearchResultActivity activity;
	public ArrayList<AcupuncturePoint> points;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_list);
		setTitle(R.string.search_result);

		activity = this;
		Intent intent = getIntent();
		points = intent.getParcelableArrayListExtra("point_list");
		String keywords = intent.getStringExtra("keywords");
		boolean quickSearch = intent.getBooleanExtra("is_quick_search", false);
		boolean advancedSearch = intent.getBooleanExtra("is_advanced_search", false);

		DynamicTextView textView = findViewById(R.id.result_text);
		textView.setCustomTextSize(3);
		if (advancedSearch) {
			// The header wraps the keywords in double quotes between a message string and a tail
			// string.
			textView.setText(getResources().getString(R.string.advanced_search_result_message) + "\"" + keywords + "\"" + getString(R.string.advanced_search_result_tail));
		} else if (quickSearch) {
			textView.setText(getResources().getString(R.string.quick_search_result_message) + "\"" + keywords + "\"" + getString(R.string.quick_search_result_tail));
		}

		// A null or empty list leaves the ListView without an adapter, so only the header is
		// shown.
		if (points != null && points.size() > 0) {
			ListView listView = findViewById(R.id.search_result_list);
			listView.setAdapter(new ListItemAdapter(activity, 0, points, 0));
			listView.setOnItemClickListener(new ItemClickAction(0, this));
		}
	}
}
