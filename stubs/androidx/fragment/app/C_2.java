// Stands in for AndroidX's StartActivityForResult contract (the kind picks the variant).
package androidx.fragment.app;

public class C_2 {
    public final int kind;

    public C_2(int kind) {
        this.kind = kind;
    }
}
