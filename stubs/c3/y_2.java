// Stands in for Firestore's QuerySnapshot under its obfuscated name.
package c3;

import app.store.DocumentSet;

import java.util.ArrayList;

public class y_2 extends DocumentSet {
    public y_2(ArrayList<w_2> documents) {
        super(documents);
    }
}
