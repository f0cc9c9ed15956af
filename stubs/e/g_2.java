// Stands in for AppCompatActivity (one of its names; see app.base.ActivityRef).
package e;

public class g_2 extends compat.ActivityRef {
}
