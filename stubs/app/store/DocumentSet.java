// Stands in for Firestore's QuerySnapshot: the documents a query found.
package app.store;

import app.collection.IteratorHolder;

import c3.w_2;
import c3.x_2;

import java.util.ArrayList;
import java.util.Iterator;

public class DocumentSet {
    private final ArrayList<w_2> documents;

    public DocumentSet(ArrayList<w_2> documents) {
        this.documents = documents;
    }

    public Iterator iterator() {
        return new x_2(new IteratorHolder(documents.iterator()));
    }
}
