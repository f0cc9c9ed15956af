// Stands in for AndroidX FragmentManagerViewModel (d = removeRetainedFragment; nothing is retained here).
package androidx.fragment.app;

public class I_2 {
    public void d(Fragment fragment) {
    }
}
