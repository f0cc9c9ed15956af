// Stand-in for Kotlin/R8 helpers (outside code).
package util;

import java.util.Iterator;

public class Helpers {
    public static RuntimeException castFailure(Iterator iterator) {
        return new ClassCastException("Unexpected element " + iterator.next());
    }
}
