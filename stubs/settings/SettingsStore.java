// Stands in for Firebase's data-collection settings (on by default).
package settings;

public class SettingsStore {
    public boolean enabled = true;
}
