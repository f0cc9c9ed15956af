/*
 * Carries one formula's text fields and passes it between Android components as a Parcelable.
 * writeToParcel writes eleven strings in a fixed order, and the Parcel constructor reads them back
 * in that same order. Equality and hash code rest on id alone.
 */
package app.reference;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import parcel.ParcelCreator;

/**
 * A formula; categoryId is the ID of its category, ingredient holds the medicine marks.
 */
public class Formula implements Parcelable {
    public String id;
    public String categoryId;
    public String name;
    public String ingredient;
    public String source;
    public String usage;
    public String mainTreatment;
    public String function;
    public String appliedTo;
    public String notes;
    public String digest;

    public Formula() {
    }

    /**
     * The read order must mirror writeToParcel exactly; any mismatch silently shifts later strings
     * into the wrong fields.
     */
    public Formula(Parcel in) {
        id = in.readString();
        categoryId = in.readString();
        name = in.readString();
        ingredient = in.readString();
        source = in.readString();
        usage = in.readString();
        mainTreatment = in.readString();
        function = in.readString();
        appliedTo = in.readString();
        notes = in.readString();
        digest = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(categoryId);
        dest.writeString(name);
        dest.writeString(ingredient);
        dest.writeString(source);
        dest.writeString(usage);
        dest.writeString(mainTreatment);
        dest.writeString(function);
        dest.writeString(appliedTo);
        dest.writeString(notes);
        dest.writeString(digest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Text fields are ignored: the same id means equal, and two null ids also count as equal.
        return other instanceof Formula && Objects.equals(id, ((Formula) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    /**
     * Android's Parcelable contract looks up this static field to rebuild Formula instances.
     */
    public static final Creator<Formula> CREATOR = new ParcelCreator(3);
}
