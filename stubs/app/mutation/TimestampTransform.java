// Stand-in for the Firestore server timestamp transform (outside code).
package app.mutation;

public class TimestampTransform {
    public static final TimestampTransform INSTANCE = new TimestampTransform();
}
