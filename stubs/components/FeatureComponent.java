// Stands in for a Firebase component that keeps the app, its service and the data-collection state.
package components;

import com.google.firebase.FirebaseApp;

import service.ServiceHandle;

public class FeatureComponent {
    public FirebaseApp app;
    public ServiceHandle service;
    public State state = new State();

    public FeatureComponent(FirebaseApp app) {
        this.app = app;
    }

    public static class State {
        public boolean enabled;
    }
}
