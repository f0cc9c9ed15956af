/*
 * Holds an untyped, mutable list of items in a public field and has no other behaviour.
 */
package app.browse;

import java.util.ArrayList;

public final class ItemList {
    public ArrayList items;
}
