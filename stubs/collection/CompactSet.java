// Stand-in for AndroidX collection's array set (outside code).
package collection;

import java.util.LinkedHashSet;

public class CompactSet extends LinkedHashSet {
    public CompactSet(int capacity) {
        super(capacity);
    }
}
