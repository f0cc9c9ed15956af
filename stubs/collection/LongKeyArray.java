// Stand-in for AndroidX collection's long sparse array (outside code).
package collection;

import android.util.LongSparseArray;

public class LongKeyArray extends LongSparseArray {
}
