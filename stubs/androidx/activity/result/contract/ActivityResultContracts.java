// Stands in for AndroidX's ActivityResultContracts.StartActivityForResult.
package androidx.activity.result.contract;

public class ActivityResultContracts {
    public static class StartActivityForResult {
    }
}
