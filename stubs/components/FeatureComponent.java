// Stands in for a Firebase component that keeps the app, its service and the data-collection state.
package components;

import core.Formula;

import service.ServiceHandle;

public class FeatureComponent {
    public Formula app;
    public ServiceHandle service;
    public State state = new State();

    public FeatureComponent(Formula app) {
        this.app = app;
    }

    public static class State {
        public boolean enabled;
    }
}
