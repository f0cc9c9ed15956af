// Stand-in for the Firestore delete field sentinel (outside code).
package app.store;

public class DeleteSentinel extends FieldSentinel {
    @Override
    public String methodName() {
        return "FieldValue.delete";
    }
}
