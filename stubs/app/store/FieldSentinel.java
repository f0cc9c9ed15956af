// Stand-in for the Firestore field value sentinel (outside code).
package app.store;

public abstract class FieldSentinel {
    public abstract String methodName();
}
