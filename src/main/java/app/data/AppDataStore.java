/*
 * Creates the formula store on the first getInstance call and returns that same object on every
 * later call.
 */
package app.data;

/**
 * The one formula store instance.
 */
public class AppDataStore extends DataStore {
    public static AppDataStore instance;

    public static AppDataStore getInstance() {
        if (instance == null) {
            instance = new AppDataStore();
        }
        return instance;
    }
}
