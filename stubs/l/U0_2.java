// Stands in for AppCompat SearchView.OnQueryTextListener (e = submit).
package l;

public interface U0_2 {
    void e(String query);
}
