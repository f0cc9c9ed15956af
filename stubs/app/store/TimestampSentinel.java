// Stand-in for the Firestore server timestamp sentinel (outside code).
package app.store;

public class TimestampSentinel extends FieldSentinel {
    @Override
    public String methodName() {
        return "FieldValue.serverTimestamp";
    }
}
