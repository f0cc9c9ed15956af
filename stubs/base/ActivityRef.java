// Stands in for AppCompatActivity (one of its names; see app.base.ActivityRef).
package base;

public class ActivityRef extends compat.ActivityRef {
}
