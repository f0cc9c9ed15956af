/*
 * Publishes itself as the static instance and initializes Firebase. It then copies the enabled
 * flag from the Firebase settings store into the feature component's state, attaches the service
 * handle, and finally calls MobileAds.a with an AdsCallback.
 */
package com.garvevex.tcmessential;

import listeners.AdsCallback;

import com.google.firebase.FirebaseApp;

import components.FeatureComponent;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import settings.SettingsStore;

public class MyApplication extends Application {
	public static MyApplication instance;

	@Override
	public final void onCreate() {
		super.onCreate();

		instance = this;

		FirebaseApp.initializeApp(this);

		FeatureComponent component = (FeatureComponent) FirebaseApp.getInstance().get(FeatureComponent.class);
		FirebaseApp firebaseApp = component.app;
		firebaseApp.ensureActive();
		SettingsStore store = (SettingsStore) firebaseApp.settingsStore.get();
		boolean booleanValue;
		// Reads enabled while holding the store's monitor; initializeApp must run before the
		// getInstance lookup above.
		synchronized (store) {
			booleanValue = store.enabled;
		}

		component.service = (service.ServiceHandle) component.app.get(provider.ServiceProvider.class);

		component.state.enabled = booleanValue;

		MobileAds.a(this, new AdsCallback());
	}
}
