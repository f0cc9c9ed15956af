// Stands in for the Play services OnCompleteListener (a = onComplete).
package Y1;

public interface d_2 {
    void a(i_2 task);
}
