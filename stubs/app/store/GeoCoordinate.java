// Stand-in for the Firestore geo point (outside code).
package app.store;

public class GeoCoordinate {
    public double latitude;
    public double longitude;
}
