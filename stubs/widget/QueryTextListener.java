// Stands in for AppCompat SearchView.OnQueryTextListener (submit under two names).
package widget;

public interface QueryTextListener {
    default void onQuerySubmit(String query) {
        search(query);
    }

    default void search(String query) {
    }
}
