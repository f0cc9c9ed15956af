// Stands in for AndroidX FragmentManager.LaunchedFragmentInfo (k = fragment who, l = request code).
package androidx.fragment.app;

public class D_2 {
    public String k;
    public int l;
}
