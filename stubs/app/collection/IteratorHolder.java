// Stands in for the holder of Firestore's document-set iterator under a second name.
package app.collection;

import app.collect.IteratorSource;

import java.util.Iterator;

public class IteratorHolder extends IteratorSource {
    public IteratorHolder(Iterator iterator) {
        super(iterator);
    }
}
