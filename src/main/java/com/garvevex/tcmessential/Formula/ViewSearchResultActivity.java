/*
 * Lists formulas handed over in the "formula_list" extra, below a hint that wraps the searched
 * keywords in quotes. The hint wording depends on whether the caller flagged an advanced or a
 * quick search, and item taps go to an ItemClickAction.
 */
package com.garvevex.tcmessential.Formula;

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
    public ArrayList formulas;
    public ViewSearchResultActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_search);
        setTitle(R.string.title_activity_search);
        activity = this;
        Intent intent = getIntent();
        // MainActivity's quick search only sends this extra with two or more formulas; a single
        // hit opens the formula directly instead.
        formulas = intent.getParcelableArrayListExtra("formula_list");
        boolean isQuickSearch = intent.getBooleanExtra("is_quick_search", false);
        boolean isAdvancedSearch = intent.getBooleanExtra("is_advanced_search", false);
        String keyword = intent.getStringExtra("keywords");
        DynamicTextView searchHint = findViewById(R.id.text_searching_hint);
        searchHint.setCustomTextSize(3);
        // Advanced takes precedence when both flags are set; with neither, the hint keeps its
        // layout text.
        if (isAdvancedSearch) {
            searchHint.setText(getResources().getString(R.string.text_advanced_searching_hint_PRE)
                    + "\"" + keyword + "\"" + getString(R.string.text_advanced_searching_hint_POST));
        } else if (isQuickSearch) {
            searchHint.setText(getResources().getString(R.string.text_searching_hint_PRE)
                    + "\"" + keyword + "\"" + getString(R.string.text_searching_hint_POST));
        }
        // With a null or empty list no adapter is attached, so the list stays empty and only the
        // hint shows.
        if (formulas != null && formulas.size() > 0) {
            ListView listView = findViewById(R.id.searched_items);
            ListItemAdapter adapter = new ListItemAdapter(activity, 0, formulas, 1);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new ItemClickAction(1, this));
        }
    }
}
