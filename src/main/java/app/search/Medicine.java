/*
 * Carries one medicine's text fields and passes it between Android components as a Parcelable.
 * writeToParcel writes fifteen strings in a fixed order, and the Parcel constructor reads them
 * back in that same order. Equality and hashing rest on id alone, so medicines with the same id
 * count as duplicates in sets.
 */
package app.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import parcel.ParcelCreator;

/**
 * A medicine; categoryId is the ID of its group, formula holds the formula marks.
 */
public class Medicine implements Parcelable {
    public String id;
    public String categoryId;
    public String name;
    public String source;
    public String guiJing;
    public String function;
    public String character;
    public String appliedTo;
    public String figure;
    public String prescription;
    public String usage;
    public String formula;
    public String digest;
    public String notes;
    public String alias;

    public Medicine() {
    }

    /**
     * Must read in exactly writeToParcel's order. Reordering either side, or adding a field to
     * only one, shifts every later string into the wrong field.
     */
    public Medicine(Parcel in) {
        id = in.readString();
        categoryId = in.readString();
        name = in.readString();
        source = in.readString();
        guiJing = in.readString();
        function = in.readString();
        character = in.readString();
        appliedTo = in.readString();
        figure = in.readString();
        prescription = in.readString();
        usage = in.readString();
        formula = in.readString();
        digest = in.readString();
        notes = in.readString();
        alias = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(categoryId);
        dest.writeString(name);
        dest.writeString(source);
        dest.writeString(guiJing);
        dest.writeString(function);
        dest.writeString(character);
        dest.writeString(appliedTo);
        dest.writeString(figure);
        dest.writeString(prescription);
        dest.writeString(usage);
        dest.writeString(formula);
        dest.writeString(digest);
        dest.writeString(notes);
        dest.writeString(alias);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Only id is compared, and Objects.equals makes two null ids equal; hashCode agrees
        // because it hashes the same id.
        return other instanceof Medicine && Objects.equals(id, ((Medicine) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    /**
     * Android's Parcelable contract reads this static field to rebuild Medicine instances from a
     * Parcel.
     */
    public static final Creator<Medicine> CREATOR = new ParcelCreator(4);
}
