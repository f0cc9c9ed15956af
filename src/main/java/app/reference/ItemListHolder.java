/*
 * Holds one list reference that can be replaced at any time.
 */
package app.reference;

import java.util.ArrayList;

public final class ItemListHolder {
    public ArrayList items;
}
