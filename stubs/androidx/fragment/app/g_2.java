// Stands in for AndroidX's fragment special-effect info (d = completeSpecialEffect; no effects run here).
package androidx.fragment.app;

public class g_2 {
    public void d() {
    }
}
