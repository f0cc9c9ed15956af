// Stand-in for the protobuf LatLng message (outside code).
package app.geo;

import com.google.protobuf.C_2;

public class LatLngMessage {
    public double latitude;
    public double longitude;

    public static C_2 newBuilder() {
        return new C_2(new LatLngMessage());
    }

    public static void setLatitude(LatLngMessage message, double latitude) {
        message.latitude = latitude;
    }

    public static void setLongitude(LatLngMessage message, double longitude) {
        message.longitude = longitude;
    }
}
