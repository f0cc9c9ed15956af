// Stands in for the holder of Firestore's document-set iterator.
package app.collect;

import java.util.Iterator;

public class IteratorSource {
    public Iterator iterator;

    public IteratorSource(Iterator iterator) {
        this.iterator = iterator;
    }
}
