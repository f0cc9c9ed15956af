/*
 * Reuses ListEntry's fields, parceling and helpers unchanged. Only its own CREATOR differs, so
 * unparcelled objects come back as this subclass.
 */
package app.search;

import android.os.Parcel;

import app.reference.ListEntry;

import parcel.ParcelCreator;

/**
 * A medicine category, the same shape as a formula category.
 */
public class MedicineGroup extends ListEntry {
    public MedicineGroup() {
    }

    public MedicineGroup(Parcel in) {
        super(in);
    }

    public static final Creator<MedicineGroup> CREATOR = new ParcelCreator(6);
}
