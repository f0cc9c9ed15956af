// Stands in for Firestore's QuerySnapshot: the documents a query found.
package com.google.firebase.firestore;

import app.collect.IteratorSource;
import app.store.DocumentIterator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Unlike Firestore's QuerySnapshot, this stub does not implement Iterable.
 */
public class QuerySnapshot {
    private final ArrayList<QueryDocumentSnapshot> documents;

    public QuerySnapshot(ArrayList<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    public Iterator iterator() {
        return new DocumentIterator(new IteratorSource(documents.iterator()));
    }
}
