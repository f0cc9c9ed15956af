/*
 * Pairs a Medicine with a flag saying whether it opens as a link, plus an int index; LinkSpan uses
 * the flag for clicks and colour.
 */
package app.reference;

import app.search.Medicine;

public final class ItemEntry {
    public final boolean hasLink;
    public final int index;
    public final Medicine medicine;

    public ItemEntry(Medicine medicine, boolean hasLink, int index) {
        this.medicine = medicine;
        this.hasLink = hasLink;
        this.index = index;
    }

}
