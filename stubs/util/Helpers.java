// Stand-in for Kotlin/R8 helpers (outside code).
package util;

import com.google.android.gms.internal.ads.rn;

import java.util.Iterator;

public class Helpers {
    public static RuntimeException castFailure(Iterator iterator) {
        return new ClassCastException("Unexpected element " + iterator.next());
    }

    public static String concat(String first, String second, String third) {
        return rn.g(first, second, third);
    }
}
