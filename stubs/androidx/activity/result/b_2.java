// Stands in for AndroidX ActivityResultCallback (f = onActivityResult).
package androidx.activity.result;

public interface b_2 {
    void f(Object result);
}
