/*
 * Shows an expandable list of acupuncture reference data with a search box over it. onCreate
 * connects the list to a ReferenceListAdapter and to group-expand and child-click listeners.
 * onStart shows the progress bar, then either starts a Firestore read of the Meridians collection
 * under acupuncture, which goes through a LoadTask to a Loader, or calls that Loader directly. The
 * menu item and search view fields stay null until onCreateOptionsMenu runs, and
 * onOptionsItemSelected dereferences them. A submitted search opens one point or a result list
 * through pointLauncher.
 */
package com.garvevex.tcmessential.Acupuncture;

import app.browse.AcupuncturePoint;
import app.browse.ChildClickListener;
import app.browse.GroupExpandListener;
import app.browse.QueryCompleteListener;
import app.browse.SearchDialogBuilder;

import app.reference.ReferenceListAdapter;

import task.LoadTask;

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

import com.google.android.gms.internal.ads.kr;
import com.google.firebase.firestore.FirebaseFirestore;
import com.garvevex.tcmessential.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import loader.Loader;

import result.ResultCallback;

import util.AppUtils;

import app.bridge.CallbackRouter;


public class MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
	/**
	 * Holds this same instance, set in onCreate; listeners, dialogs and intents are given it as
	 * their context.
	 */
	public MainActivity activity;
	public ExpandableListView pointList;
	public ReferenceListAdapter adapter;
	public ProgressBar progressBar;

	public MenuItem searchMenuItem;
	public MenuItem infoMenuItem;
	public SearchView searchView;

	/**
	 * Registered as a field initializer, so registration happens before the activity starts, as
	 * registerForActivityResult requires; results go to a ResultCallback built with 3 and this.
	 */
	public final ActivityResultLauncher<Intent> pointLauncher = registerForActivityResult(new StartActivityForResult(), new ResultCallback(3, this));

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_acupuncture);

		activity = this;
		setTitle(R.string.acupuncture);

		pointList = findViewById(R.id.acupuncture_point_list);
		progressBar = findViewById(R.id.reference_progress_bar);

		adapter = new ReferenceListAdapter(activity);
		pointList.setAdapter(adapter);

		pointList.setOnGroupExpandListener(new GroupExpandListener(this, 0));
		pointList.setOnChildClickListener(new ChildClickListener(this, 0));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.browse, menu);
		infoMenuItem = menu.findItem(R.id.info);

		searchMenuItem = menu.findItem(R.id.search);
		searchView = (SearchView)searchMenuItem.getActionView();
		if (searchView != null) {
			searchView.setQueryHint(getString(R.string.search_hint));
			searchView.setOnQueryTextListener(this);

			searchView.setOnCloseListener(new CallbackRouter(2, this));

			int options = searchView.getImeOptions();
			// ORs the flag into the existing options, so any options already set are kept while
			// the keyboard's full-screen extract editor is turned off.
			searchView.setImeOptions(options | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.info) {
			// Choosing info hides that item, shows the search item and expands the search view for
			// typing.
			infoMenuItem.setVisible(false);
			searchMenuItem.setVisible(true);
			searchView.setIconified(false);
		} else if (itemId == R.id.advanced_search) {
			new SearchDialogBuilder(activity).show();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onStart() {
		super.onStart();
		progressBar.setVisibility(View.VISIBLE);

		kr repository = kr.w();
		Loader pointLoader = new Loader(2, this);
		// An empty map in l starts a Firestore read; a non-empty one skips the read and calls the
		// loader at once with null and true.
		if (((LinkedHashMap) repository.l).isEmpty()) {
			LinkedHashMap meridians = new LinkedHashMap<>();
			// Creates the shared CallbackRouter lazily; its target is cast to FirebaseFirestore
			// for the query below.
			if (CallbackRouter.instance == null) {
				CallbackRouter.instance = new CallbackRouter(1);
			}
			CallbackRouter router = CallbackRouter.instance;
			// The new meridians map, kr.w() and the loader go into a LoadTask, which the
			// QueryCompleteListener receives along with the router.
			LoadTask loadTask = new LoadTask(repository, meridians, pointLoader, 2);
			((FirebaseFirestore) router.target).collection("acupuncture").document("Meridians").collection("Meridians").get()
				.addOnCompleteListener(new QueryCompleteListener(router, loadTask, 0));
		} else {
			pointLoader.onResult(null, true);
		}
	}

	@Override
	public final void onQueryTextSubmit(String query) {
		kr repository = kr.w();
		ArrayList<AcupuncturePoint> pointList = new ArrayList<>();
		// match by name, english name or exact pinyin
		for (AcupuncturePoint point : (ArrayList<AcupuncturePoint>) repository.n) {
			if (!AppUtils.matches(point.name, query) && !AppUtils.matches(point.alias, query)
					&& !point.pointNum.equals(query)) {
				continue;
			}
			pointList.add(point);
		}

		int size = pointList.size();
		if (size > 0) {
			if (size == 1) {
				Intent intent = new Intent(activity, ViewPointActivity.class);
				intent.putExtra("point", (Parcelable) pointList.get(0));
				pointLauncher.launch(intent);
			} else {
				Intent intent = new Intent(activity, ViewSearchResultActivity.class);
				intent.putParcelableArrayListExtra("point_list", pointList);
				intent.putExtra("keywords", query);
				// This flag makes ViewSearchResultActivity use the quick-search header text.
				intent.putExtra("is_quick_search", true);
				pointLauncher.launch(intent);
			}
		} else {
			Toast.makeText(activity, getText(R.string.search_no_result), Toast.LENGTH_SHORT).show();
		}
	}
}
