// Stand-in for AndroidX core's IconCompat, resource icons only (outside code).
package androidx.core.graphics.drawable;

public class IconCompat {
    public final int resId;

    public IconCompat(int resId) {
        this.resId = resId;
    }

    public static IconCompat b(int resId) {
        return new IconCompat(resId);
    }

    public int c() {
        return resId;
    }
}
