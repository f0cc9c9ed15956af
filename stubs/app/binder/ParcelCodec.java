// Stand-in for a Play services parcel helper's state marker (outside code).
package app.binder;

public class ParcelCodec {
    public static int state;
}
