// Stands in for AndroidX FragmentManager, over the platform FragmentManager.
package androidx.fragment.app;

import java.util.ArrayDeque;

public class FragmentManager {
    public final android.app.FragmentManager manager;
    public ArrayDeque C = new ArrayDeque();
    public Store c = new Store();

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findFragmentById(int id) {
        return (Fragment) manager.findFragmentById(id);
    }

    public class Store {
        public Fragment j(String who) {
            return (Fragment) manager.findFragmentByTag(who);
        }

        public Fragment findFragmentRecursive(String who) {
            // Looks up by tag on this manager only; AndroidX also searches child managers.
            return j(who);
        }
    }
}
