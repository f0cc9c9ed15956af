/*
 * Wraps a raw, untyped list of items that callers fill and read directly.
 */
package app.catalog;

import java.util.ArrayList;

public class ItemRefList {
    public ArrayList items;
}
