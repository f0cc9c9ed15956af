/*
 * Hosts the main medicine browser: an expandable list fed by a ResultsAdapter, a toolbar search
 * field and an advanced-search menu entry. On every start it shows the progress bar and, only
 * while the repository's groupMedicines map is empty, queries the Categories subcollection of the
 * "Categories" document in the "medicine" Firestore collection, passing the outcome through a
 * ResultCallback to categoryLoader; otherwise it runs its FinishCallback at once. A submitted
 * query filters MedicineRepository's medicines by name or alias and opens either the detail screen
 * or the result list, both launched through one launcher whose results go to a CallbackRouter.
 */
package com.garvevex.tcmessential.Medicine;

import app.connection.ResultCallback;

import app.browse.ChildClickListener;
import app.browse.GroupExpandListener;
import app.browse.SearchDialogBuilder;

import app.medicine.MedicineRepository;

import app.search.Medicine;
import app.search.ResultsAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SearchView;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.google.android.gms.internal.ads.kr;
import com.garvevex.tcmessential.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.reference.FirestoreRepository;

import app.bridge.CallbackRouter;

import core.Helper;

import callback.FinishCallback;


import util.AppUtils;

public class MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Points at this instance once onCreate has run, and serves as the Context for the adapter,
     * the intents, the toast and the advanced-search dialog.
     */
    public MainActivity activity;
    public ExpandableListView medicineList;
    public ResultsAdapter adapter;

    public ProgressBar progressBar;
    public SearchView searchView;

    public MenuItem clearMenuItem;
    public MenuItem searchMenuItem;

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; both search outcomes are launched through it.
     */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new StartActivityForResult(), new CallbackRouter(6, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine);

        this.activity = this;
        setTitle(R.string.starBar_mainActivity);

        medicineList = findViewById(R.id.main_medicine_list);
        progressBar = findViewById(R.id.main_progress_bar);

        // The adapter is attached before the listeners so that group and child events always find
        // a populated list model.
        adapter = new ResultsAdapter(activity);
        medicineList.setAdapter(adapter);

        // Set a behaviour of the group expanding
        medicineList.setOnGroupExpandListener(new GroupExpandListener(this, 2));
        // Child taps and group expansion both get handlers built from this activity and the same
        // mode value 2.
        medicineList.setOnChildClickListener(new ChildClickListener(this, 2));

    }

    @Override
    public final void onQueryTextSubmit(String keyword) {

        // This is a linear scan over every loaded medicine; an item is kept if AppUtils.matches
        // accepts either its name or its alias, so one matching field is enough and the same item
        // is never added twice.
        MedicineRepository medicineRepository = MedicineRepository.getInstance();
        ArrayList<Medicine> result = new ArrayList<>();
        for (Medicine item : medicineRepository.medicines) {
            if ((AppUtils.matches(item.name, keyword) ||
                    AppUtils.matches(item.alias, keyword))) {
                result.add(item);
            }
        }

        // Exactly one hit skips the list and opens that medicine's detail page directly; three
        // hits, for example, go to ViewSearchResultActivity with the keyword and the quick-search
        // flag, which that screen uses to pick its description text.
        if (result.size() > 0) {
            if (result.size() == 1) {
                Intent intent = new Intent(activity, ViewMedicineActivity.class);

                intent.putExtra("medicine", result.get(0));

                resultLauncher.launch(intent);
            } else {
                Intent intent = new Intent(activity, ViewSearchResultActivity.class);

                intent.putParcelableArrayListExtra("medicine_list", result);
                intent.putExtra("keywords", keyword);
                intent.putExtra("is_quick_search", true);

                resultLauncher.launch(intent);
            }
        } else {
            // Zero hits start no screen and only show a short toast.
            Toast.makeText(activity, getText(R.string.text_resultsEmpty), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_star, menu);
        clearMenuItem = menu.findItem(R.id.miClearSearch);
        // Both items are kept in fields because the clear branch of onOptionsItemSelected toggles
        // their visibility later.
        searchMenuItem = menu.findItem(R.id.miSearch);

        // The search field is the action view of miSearch; the null check skips all setup when no
        // action view is attached.
        searchView = (SearchView) searchMenuItem.getActionView();
        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.search_hint));
            searchView.setOnQueryTextListener(this);
            searchView.setOnCloseListener(new Helper(8, this));
            // The flag is OR-ed into the existing options, so the keyboard does not switch to a
            // full-screen extract editor and the other IME settings stay intact.
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Advanced search button is clicked
            case R.id.miAdvancedSearch:

                new SearchDialogBuilder(activity).show();
                break;

            // Clear the search word (clear button is clicked)
            case R.id.miClearSearch:
                // The clear button hides itself, shows the search item again and expands the
                // search field for new input; this relies on onCreateOptionsMenu having set
                // searchView.
                clearMenuItem.setVisible(false);
                searchMenuItem.setVisible(true);
                searchView.setIconified(false);
                break;

        }
        // Both handled cases still fall through to the superclass, and its return value is passed
        // back unchanged.
        return super.onOptionsItemSelected(item);
    }

    // It's called when the screen comes to top.
    @Override
    public final void onStart() {
        super.onStart();
        // The bar is made visible on every start; this method never hides it, so hiding depends on
        // the callbacks that run later.
        progressBar.setVisibility(View.VISIBLE);
        MedicineRepository medicineRepository = MedicineRepository.getInstance();
        FinishCallback finishCallback = new FinishCallback(7, this);
        // The categories are only fetched from the database while no group holds its medicines
        if (medicineRepository.groupMedicines.isEmpty()) {
            LinkedHashMap loadedCategories = new LinkedHashMap<>();
            FirestoreRepository firestoreRepository = FirestoreRepository.getInstanceOne();
            kr categoryLoader = new kr(medicineRepository, loadedCategories, finishCallback, 4);
            // The chained path reads medicine → Categories → Categories; the task's completion is
            // routed through ResultCallback together with the repository wrapper and
            // categoryLoader.
            firestoreRepository.firestore.collection("medicine").document("Categories").collection("Categories").get()
                    .addOnCompleteListener(new ResultCallback(firestoreRepository, categoryLoader, 5));
        } else {
            // When the groups are already in memory, the callback is called directly with a null
            // result and true, so returning to this screen runs no query.
            finishCallback.onResult(null, true);
        }
    }

}
