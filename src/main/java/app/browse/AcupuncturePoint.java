/*
 * Holds one acupuncture point's text fields and passes it between Android components as a
 * Parcelable. writeToParcel writes twelve strings in a fixed order, and the Parcel constructor
 * reads them back in that same order. Equality and hashing rest on id alone, so equals and
 * hashCode agree for use in sets and as map keys.
 */
package app.browse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import parcel.ParcelCreator;

/**
 * An acupuncture point; sectionKey is the ID of its meridian.
 */
public class AcupuncturePoint implements Parcelable {
    public String id;
    public String sectionKey;
    public String pointNum;
    public String name;
    public String location;
    public String function;
    public String alias;
    public String appliedTo;
    public String keywords;
    public String operation;
    public String figure;
    public String notes;

    public AcupuncturePoint() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field on
     * only one side shifts every later string into the wrong field.
     */
    public AcupuncturePoint(Parcel in) {
        id = in.readString();
        sectionKey = in.readString();
        pointNum = in.readString();
        name = in.readString();
        location = in.readString();
        function = in.readString();
        alias = in.readString();
        appliedTo = in.readString();
        keywords = in.readString();
        operation = in.readString();
        figure = in.readString();
        notes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sectionKey);
        dest.writeString(pointNum);
        dest.writeString(name);
        dest.writeString(location);
        dest.writeString(function);
        dest.writeString(alias);
        dest.writeString(appliedTo);
        dest.writeString(keywords);
        dest.writeString(operation);
        dest.writeString(figure);
        dest.writeString(notes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Only id is compared, so points with different text but the same id are equal.
        // Objects.equals also makes two null ids equal.
        return other instanceof AcupuncturePoint && Objects.equals(id, ((AcupuncturePoint) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    /**
     * Android's Parcelable contract reads this static field to rebuild instances from a Parcel.
     */
    public static final Creator<AcupuncturePoint> CREATOR = new ParcelCreator(2);
}
