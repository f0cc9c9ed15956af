// Stands in for Firestore's QuerySnapshot iterator (source = the document-set iterator holder).
package app.store;

import app.collect.IteratorSource;

import java.util.Iterator;

public class DocumentIterator implements Iterator {
    public Object source;

    public DocumentIterator(IteratorSource source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return ((IteratorSource) source).iterator.hasNext();
    }

    @Override
    public Object next() {
        return ((IteratorSource) source).iterator.next();
    }
}
