// Stand-in for a Play services response header parcel read by a binder stub (outside code).
package app.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseHeader implements Parcelable {
    public static final Parcelable.Creator<ResponseHeader> CREATOR = new Parcelable.Creator<ResponseHeader>() {
        @Override
        public ResponseHeader createFromParcel(Parcel source) {
            return new ResponseHeader();
        }

        @Override
        public ResponseHeader[] newArray(int size) {
            return new ResponseHeader[size];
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
