/*
 * Home screen that applies the chosen Chinese locale before any resources load, sizes its four
 * section buttons and opens the four feature activities. The options menu toggles the language
 * preference and restarts the activity so attachBaseContext runs again, and it also shows the
 * about, disclaimer and update dialogs. onStart shows the disclaimer on every start until the
 * accepted flag in the default preferences is true.
 */
package com.garvevex.tcmessential;

import listeners.DialogClickListener;
import listeners.DialogDismissListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.garvevex.tcmlib.Font.DynamicTextView;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.DialogBuilder;

import java.util.Locale;

import localization.LocaleUtils;

import util.AppUtils;

public class MainActivity extends AppCompatActivity {
	/**
	 * Set in onCreate and used as the Context by the menu and launch methods, so it is null before
	 * onCreate runs.
	 */
	public MainActivity act;

	@Override
	public final void attachBaseContext(final Context newBase) {
		String locText;

		// A non-simplified result picks the language tag "tw"; otherwise the Locale gets an empty
		// language.
		if (!LocaleUtils.isSimplifiedChinese(newBase))
			locText = "tw";
		else locText = "";

		final Locale locale = new Locale(locText);
		// From API 25 the configuration is applied by wrapping the incoming context before
		// attaching it.
		if (Build.VERSION.SDK_INT >= 25) {
			final Configuration configuration = newBase.getResources().getConfiguration();
			configuration.setLocale(locale);
			super.attachBaseContext(newBase.createConfigurationContext(configuration));
		} else {
			super.attachBaseContext(newBase);
			// Older releases attach first, because getResources needs an attached base context,
			// and then overwrite the Resources configuration in place.
			final Resources resources = getResources();
			final Configuration configuration = resources.getConfiguration();
			configuration.setLocale(locale);
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setTitle(R.string.app_name);

		act = this;

		DynamicTextView button1 = (DynamicTextView) findViewById(R.id.acp_btn);
		DynamicTextView button2 = (DynamicTextView) findViewById(R.id.frm_btn);
		DynamicTextView button3 = (DynamicTextView) findViewById(R.id.qz_btn);
		DynamicTextView button4 = (DynamicTextView) findViewById(R.id.med_btn);

		final int textSizeLevel = 2;

		button1.setCustomTextSize(textSizeLevel);
		button2.setCustomTextSize(textSizeLevel);
		button3.setCustomTextSize(textSizeLevel);
		button4.setCustomTextSize(textSizeLevel);
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_change_lang:
				// Inverts the current value and saves it with apply, which writes asynchronously.
				// The activity then relaunches itself and finishes, so a fresh instance runs
				// attachBaseContext again.
				boolean newVal = LocaleUtils.isSimplifiedChinese(act) == false ? true : false;
				SharedPreferences.Editor spEditor = AppUtils.getPreferences(act).edit();
				spEditor.putBoolean("__SIMPLIFIED_CHINESE__", newVal);
				spEditor.apply();
				startActivity(new Intent(act, MainActivity.class));
				finish();
				break;
			case R.id.action_about:
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act, R.style.SSO_Dialog);
				alertDialogBuilder.setView(R.layout.dialog_about);
				alertDialogBuilder.setTitle(R.string.app_name);
				alertDialogBuilder.setPositiveButton("OK", new DialogClickListener(1));
				AlertDialog dialog = alertDialogBuilder.show();
				// The version is filled in after show, because the dialog's layout can be found by
				// findViewById only once the dialog is shown. A missing package, or a null view,
				// is printed and the dialog stays open without a version.
				try {
					PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					TextView inf = dialog.findViewById(R.id.appVersion);
					inf.setText(pInfo.versionName);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.action_disclaimer:
				showDisclaimer();
				break;
			case R.id.action_update:
				DialogBuilder aDialogBuilder = new DialogBuilder(act, R.style.SSO_Dialog);
				aDialogBuilder.activity = act;
				aDialogBuilder.setView(R.layout.dialog_checkversion);
				aDialogBuilder.setTitle(R.string.new_update_avaliable);
				// Both buttons get null listeners; the DialogDismissListener, given this activity
				// and the builder, handles what follows dismissal.
				aDialogBuilder.setPositiveButton(act.getString(R.string.yes), null);
				aDialogBuilder.setNegativeButton(act.getString(R.string.no), null);
				aDialogBuilder.setOnDismissListener(new DialogDismissListener(this, aDialogBuilder));
				aDialogBuilder.show();
				break;
		}
		// Every branch, handled or not, still returns the superclass result.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onStart() {
		super.onStart();

		// Falls back to a new MyApplication when MyApplication.onCreate has not set the static
		// instance.
		if (MyApplication.instance == null)
			MyApplication.instance = new MyApplication();
		MyApplication app = MyApplication.instance;
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
		boolean is_accepted = sp.getBoolean("__DISCLAIMER_SCCEPTED__", false);

		if (!is_accepted)
			showDisclaimer();
	}

	/**
	 * The View parameter is the signature Android requires for click handlers named in layout XML;
	 * each start method opens one feature's MainActivity.
	 */
	public void startAcupuncture(View view) {
		Intent i = new Intent(act, com.garvevex.tcmessential.Acupuncture.MainActivity.class);
		startActivity(i);
	}

	public void startFormula(View view) {
		Intent i = new Intent(act, com.garvevex.tcmessential.Formula.MainActivity.class);
		startActivity(i);
	}

	public void startQuiz(View view) {
		Intent i = new Intent(act, com.garvevex.tcmessential.Quiz.MainActivity.class);
		startActivity(i);
	}

	public void startMedicine(View view) {
		Intent i = new Intent(act, com.garvevex.tcmessential.Medicine.MainActivity.class);
		startActivity(i);
	}

	public final void showDisclaimer() {
		new AlertDialog.Builder(act, R.style.SSO_Dialog)
				.setTitle(getText(R.string.disclaimer))
				.setMessage(getText(R.string.disclaimer_content))
				.setPositiveButton(getString(R.string.accept), new DialogClickListener(0))
				.show();
	}

	public static final int DEFAULT_INDEX = 0;
}
