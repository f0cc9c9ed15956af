/*
 * Immutable holder of one item's id, set once at construction.
 */
package app.catalog;

/**
 * A reference to a point, formula, medicine or question by its ID.
 */
public class ItemRef {
    public final String id;

    public ItemRef(String id) {
        this.id = id;
    }
}
