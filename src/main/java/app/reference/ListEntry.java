/*
 * Describes a category entry as a top-level name plus an optional sub-category, and travels as a
 * Parcelable of three strings. Both the formula and the medicine store call its two static helpers
 * on their entry lists. hasSubCategories tells whether a name branches, and childrenByName builds
 * the per-name map that their screens show.
 */
package app.reference;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import parcel.ParcelCreator;

/**
 * A category: name is the top-level category, subCategory is empty for a category without
 * sub-categories.
 */
public class ListEntry implements Parcelable {
    public String id;
    public String name;
    public String subCategory;

    public ListEntry() {
    }

    public ListEntry(Parcel in) {
        id = in.readString();
        name = in.readString();
        subCategory = in.readString();
    }

    /**
     * Whether some entry with this top-level name has a sub-category.
     */
    public static boolean hasSubCategories(ArrayList<? extends ListEntry> entries, String name) {
        // Every entry needs a non-null name and subCategory. A null name argument simply never
        // matches, so the result is false.
        for (ListEntry entry : entries) {
            if (entry.name.equals(name) && !entry.subCategory.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each top-level name, in order, to the names of its sub-categories, or, when it has none,
     * to the item references its entry holds in itemsByEntry.
     */
    public static LinkedHashMap childrenByName(ArrayList<? extends ListEntry> entries, ArrayList<String> names, LinkedHashMap itemsByEntry) {
        LinkedHashMap children = new LinkedHashMap();
        for (String name : names) {
            ArrayList<String> subCategories = new ArrayList<>();
            Object items = null;
            // Entries with an empty subCategory supply their item list by lookup in itemsByEntry.
            // ListEntry does not override equals or hashCode, so the map key must be the very
            // entry object held in entries. If several such entries share a name, the last one's
            // items win.
            for (ListEntry entry : entries) {
                if (!entry.name.equals(name)) {
                    continue;
                }
                if (entry.subCategory.isEmpty()) {
                    items = itemsByEntry.get(entry);
                } else {
                    subCategories.add(entry.subCategory);
                }
            }
            // Sub-categories take precedence over items. Example: entries (A, empty), (A, x) and
            // (B, empty) give A to [x] and B to the B entry's items. A name with no matching entry
            // maps to null.
            children.put(name, subCategories.isEmpty() ? items : subCategories);
        }
        return children;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(subCategory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListEntry> CREATOR = new ParcelCreator(5);
}
