/*
 * Lists the medicines passed under "medicine_list" and describes the search above them. The
 * keyword is placed in quotes between two string resources. The advanced pair takes precedence
 * over the quick pair when both flags are set, and with neither flag the description keeps its
 * layout text. A ListItemAdapter shows the list, and taps go to an ItemClickAction.
 */
package com.garvevex.tcmessential.Medicine;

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
    /**
     * A raw list read from the intent; it is null when the extra is missing.
     */
    public ArrayList medicines;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_search_result);


        setTitle(R.string.title_result);
        activity = this;

        Intent fromMain = getIntent();
        medicines = fromMain.getParcelableArrayListExtra("medicine_list");
        String keywords = fromMain.getStringExtra("keywords");
        boolean isQuickSearch = fromMain.getBooleanExtra("is_quick_search", false);
        boolean isAdvancedSearch = fromMain.getBooleanExtra("is_advanced_search", false);

        // set text describe the search result
        DynamicTextView searchResultDescribe = findViewById(R.id.search_result_describe);
        searchResultDescribe.setCustomTextSize(3);
        // For example, a quick search for X shows describe_b, then "X" in quotes, then
        // describe_b_1.
        if (isAdvancedSearch) {
            String describe = getResources().getString(R.string.search_result_describe_a) +
                    "\"" + keywords + "\"" + getString(R.string.search_result_describe_a_1);
            searchResultDescribe.setText(describe);
        } else if (isQuickSearch) {
            String describe = getResources().getString(R.string.search_result_describe_b) +
                    "\"" + keywords + "\"" + getString(R.string.search_result_describe_b_1);
            searchResultDescribe.setText(describe);
        }

        // A null or empty list attaches no adapter and no click handler, so only the description
        // appears.
        if (medicines != null && medicines.size() > 0) {

            // the list of the result
            ListView medicineList = findViewById(R.id.search_result_medicine_list);
            ListItemAdapter listItemAdapter = new ListItemAdapter(
                    activity, 0, medicines, 2);
            medicineList.setAdapter(listItemAdapter);

            // view medicine
            medicineList.setOnItemClickListener(new ItemClickAction(2, this));

        }

    }

}
