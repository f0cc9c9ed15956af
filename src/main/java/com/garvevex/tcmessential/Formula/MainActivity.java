/*
 * Shows formula categories in an expandable list and offers a quick search over the formulas held
 * in AppDataStore. onCreate binds the list to a ReferenceListAdapter, and onCreateOptionsMenu
 * wires the SearchView to this activity's onQueryTextSubmit. onStart shows the progress bar, then
 * either fetches categories from Firestore or goes straight to a CallbackRouter. Search hits open
 * either a single formula view or a result list, both through searchLauncher, so their results
 * come back to one ActionHandler.
 */
package com.garvevex.tcmessential.Formula;

import app.browse.ChildClickListener;
import app.browse.GroupExpandListener;
import app.browse.SearchDialogBuilder;
import app.bridge.CallbackRouter;
import app.connection.ResultCallback;
import app.reference.Formula;
import app.reference.FirestoreRepository;
import app.reference.ReferenceListAdapter;

import handler.ActionHandler;

import callback.CategoryCallback;

import listener.SearchCloseListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SearchView;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.garvevex.tcmessential.R;

import androidx.appcompat.app.AppCompatActivity;

import app.data.AppDataStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;


import util.AppUtils;

public class MainActivity extends AppCompatActivity
        implements SearchView.OnQueryTextListener {
    /**
     * Registered in a field initializer so it exists before the activity starts, as
     * activity-result registration requires; every launch from the search path reports back to
     * this ActionHandler.
     */
    public final ActivityResultLauncher<Intent> searchLauncher = registerForActivityResult(
            new StartActivityForResult(), new ActionHandler(6, this)
    );
    public ProgressBar progressBar;
    public ExpandableListView categoryList;
    public MenuItem searchItem;
    public MenuItem searchCloseItem;
    public ReferenceListAdapter formulaAdapter;
    public SearchView searchView;
    /**
     * Set to this in onCreate and used as the Context for the adapter, the toast and the advanced
     * search dialog.
     */
    public MainActivity activity;

    @Override
    public final void onQueryTextSubmit(String query) {
        AppDataStore dataStore = AppDataStore.getInstance();
        // Linear scan of every held formula, so the order of hits follows dataStore.formulas.
        ArrayList<Formula> searchResults = new ArrayList<>();
        for (Formula formula : dataStore.formulas) {
            if (AppUtils.matches(formula.name, query)) {
                searchResults.add(formula);
            }
        }

        // Example: a query matching one formula opens it directly, three matches open the result
        // list with all three plus the query text, and zero matches only show a toast.
        if (searchResults.size() > 0) {
            Intent intent;
            if (searchResults.size() == 1) {
                intent = new Intent(MainActivity.this, ViewFormulaActivity.class);
                // The cast selects the Parcelable overload of putExtra, which ViewFormulaActivity
                // reads back with getParcelableExtra under the same key.
                intent.putExtra("formula", (Parcelable) searchResults.get(0));
                searchLauncher.launch(intent);
            } else {
                intent = new Intent(MainActivity.this, ViewSearchResultActivity.class);
                intent.putParcelableArrayListExtra("formula_list", searchResults);
                intent.putExtra("keywords", query);
                // This flag makes ViewSearchResultActivity use the quick-search hint wording
                // around the keywords.
                intent.putExtra("is_quick_search", true);
                searchLauncher.launch(intent);
            }
        } else {
            Toast.makeText(activity, getText(R.string.message_searching_no_result), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula);
        // Must be assigned before the adapter below, which receives it.
        activity = this;
        setTitle(R.string.title_activity_formula);
        categoryList = findViewById(R.id.data_list);
        progressBar = findViewById(R.id.progress);
        formulaAdapter = new ReferenceListAdapter(activity);
        categoryList.setAdapter(formulaAdapter);
        categoryList.setOnGroupExpandListener(new GroupExpandListener(this, 1));
        categoryList.setOnChildClickListener(new ChildClickListener(this, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_formula, menu);
        searchCloseItem = menu.findItem(R.id.action_close_search);
        searchItem = menu.findItem(R.id.action_search);
        // getActionView can return null, hence the guard below; the three fields set here are the
        // ones onOptionsItemSelected later toggles.
        searchView = (SearchView) (searchItem.getActionView());

        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.text_panel_browse_formula));
            searchView.setOnQueryTextListener(this);
            searchView.setOnCloseListener(new SearchCloseListener(6, this));
            int defaultImeOptions = searchView.getImeOptions();
            // OR-ing keeps the view's existing IME flags and adds NO_EXTRACT_UI, which stops the
            // keyboard from switching to a full-screen edit box in landscape.
            searchView.setImeOptions(defaultImeOptions | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_advanced_search:
                SearchDialogBuilder searchDialog = new SearchDialogBuilder(activity);
                searchDialog.show();
                break;
            // Swaps the close item for the search item and expands the SearchView so the user can
            // type again.
            case R.id.action_close_search:
                searchCloseItem.setVisible(false);
                searchItem.setVisible(true);
                searchView.setIconified(false);
                break;
            default:
                break;
        }
        // Returning the superclass result leaves items not handled here to the default processing.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Shown on every start, before either branch below runs.
        progressBar.setVisibility(View.VISIBLE);
        AppDataStore dataStore = AppDataStore.getInstance();

        // One router instance serves both branches, so cached and freshly fetched categories
        // finish through the same object.
        CallbackRouter callbackRouter = new CallbackRouter(4, this);
        // categories are fetched from the database only while none are held yet
        if (((LinkedHashMap) dataStore.formulasByCategory).isEmpty()) {
            LinkedHashMap loadedCategories = new LinkedHashMap<>();
            FirestoreRepository repository = FirestoreRepository.getDefault();
            CategoryCallback categoryCallback = new CategoryCallback(dataStore, loadedCategories, callbackRouter, 4);
            // Reads the Categories subcollection under formula/Categories; on completion
            // ResultCallback passes the result to CategoryCallback, which holds the data store,
            // the empty map to fill and the router.
            repository.firestore.collection("formula").document("Categories").collection("Categories").get().addOnCompleteListener(new ResultCallback(repository, categoryCallback, 2));
        } else {
            // With categories already held, the router is called at once with a null result and
            // true, skipping the network read.
            callbackRouter.onResult(null, true);
        }
    }
}
