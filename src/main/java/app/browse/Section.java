/*
 * A Parcelable record of a browse section holding a key, a title, a sort order and a level.
 * writeToParcel writes the two strings and then the two ints in field order, so whatever reads the
 * parcel must follow that same order. CREATOR is a ParcelCreator built with code 1.
 */
package app.browse;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public final class Section implements Parcelable {
    public String key;
    public String title;
    public int sortOrder;
    public int level;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.title);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.level);
    }

    public static final Creator<Section> CREATOR = new ParcelCreator(1);
}
