// Stands in for AndroidX FragmentManager, over the platform FragmentManager.
package androidx.fragment.app;

import android.app.FragmentManager;

import java.util.ArrayDeque;

public class G {
    public final FragmentManager manager;
    public ArrayDeque C = new ArrayDeque();
    public Store c = new Store();

    public G(FragmentManager manager) {
        this.manager = manager;
    }

    public q_2 A(int id) {
        return (q_2) manager.findFragmentById(id);
    }

    public class Store {
        public q_2 j(String who) {
            return (q_2) manager.findFragmentByTag(who);
        }

        public q_2 findFragmentRecursive(String who) {
            return j(who);
        }
    }
}
