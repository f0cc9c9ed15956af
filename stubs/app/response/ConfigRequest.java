// Stand-in for a Play services request parcel read by a binder stub (outside code).
package app.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigRequest implements Parcelable {
    public static final Parcelable.Creator<ConfigRequest> CREATOR = new Parcelable.Creator<ConfigRequest>() {
        @Override
        public ConfigRequest createFromParcel(Parcel source) {
            return new ConfigRequest();
        }

        @Override
        public ConfigRequest[] newArray(int size) {
            return new ConfigRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
