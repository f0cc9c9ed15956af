// Stands in for AndroidX ActivityResult.
package androidx.activity.result;

import android.content.Intent;

/**
 * The fields here are public and mutable; AndroidX keeps them private behind getResultCode and
 * getData.
 */
public class ActivityResult {
    public int resultCode;
    public Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
