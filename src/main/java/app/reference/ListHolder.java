/*
 * Holds one list reference that is fixed once the constructor sets it.
 */
package app.reference;

import java.util.ArrayList;

public final class ListHolder {
    public final ArrayList items;

    public ListHolder(ArrayList listItems) {
        this.items = listItems;
    }

}
