// Stands in for AndroidX ActivityResult (k = result code, l = data).
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    public int k;
    public Intent l;

    public a_2(int resultCode, Intent data) {
        k = resultCode;
        l = data;
    }
}
