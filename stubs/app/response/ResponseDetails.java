// Stand-in for a Play services response parcel read by a binder stub (outside code).
package app.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseDetails implements Parcelable {
    public static final Parcelable.Creator<ResponseDetails> CREATOR = new Parcelable.Creator<ResponseDetails>() {
        @Override
        public ResponseDetails createFromParcel(Parcel source) {
            return new ResponseDetails();
        }

        @Override
        public ResponseDetails[] newArray(int size) {
            return new ResponseDetails[size];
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
