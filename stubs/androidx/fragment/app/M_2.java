// Stands in for AndroidX FragmentStateManager (c = its fragment).
package androidx.fragment.app;

public class M_2 {
    public Fragment c;
}
