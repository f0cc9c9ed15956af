// Stands in for FirebaseApp: the default app and its registry of components by class.
package com.google.firebase;

import android.content.Context;

import components.FeatureComponent;

import provider.ServiceProvider;

import service.ServiceHandle;

import settings.SettingsStore;

import java.util.HashMap;

public class FirebaseApp {
    private static FirebaseApp instance;

    public Lazy settingsStore = new Lazy(new SettingsStore());
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    /**
     * Ignores the context, unlike Firebase, which reads the app's options from its resources and
     * returns the app.
     */
    public static synchronized void initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
            instance.components.put(FeatureComponent.class, new FeatureComponent(instance));
            instance.components.put(ServiceProvider.class, new ServiceHandle());
        }
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public Object get(Class type) {
        return components.get(type);
    }

    public void ensureActive() {
    }

    public static class Lazy {
        private final Object value;

        public Lazy(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
