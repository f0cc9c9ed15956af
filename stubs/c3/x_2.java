// Stands in for Firestore's QuerySnapshot iterator (l = the document-set iterator holder).
package c3;

import app.collection.IteratorHolder;
import app.store.DocumentIterator;

public class x_2 extends DocumentIterator {
    public Object l;

    public x_2(IteratorHolder holder) {
        super(holder);
        l = holder;
    }
}
