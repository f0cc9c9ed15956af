/*
 * Wraps a list in a final field, keeping the reference it is given without copying it.
 */
package app.search;

import java.util.ArrayList;

public final class SearchResultItems {
    public SearchResultItems(final ArrayList items) {
        this.items = items;
    }

    public final ArrayList items;
}
