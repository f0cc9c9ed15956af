/*
 * Holds one mutable, untyped list of items and has no behaviour of its own.
 */
package app.search;

import java.util.ArrayList;

public final class GroupItems {
    public ArrayList items;
}
