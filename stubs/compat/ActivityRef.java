// Stands in for AppCompatActivity (one of its names; see app.base.ActivityRef).
package compat;

public class ActivityRef extends app.base.ActivityRef {
}
