// Stand-in for a Play services parcel reader's constant (outside code).
package app.bundle;

public class BundleConstants {
    public static int DEFAULT_VALUE;
}
