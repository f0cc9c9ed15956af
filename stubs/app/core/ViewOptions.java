// Stand-in for the Mobile Ads ad view options parcel (outside code).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewOptions implements Parcelable {
    public boolean manualImpressionsEnabled;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(manualImpressionsEnabled ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
