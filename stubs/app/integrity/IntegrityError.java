// Stand-in for the Play Integrity service exception (outside code).
package app.integrity;

public class IntegrityError extends Exception {
    public final int errorCode;

    public IntegrityError(int errorCode, Throwable cause) {
        super("Integrity API error (" + errorCode + ").", cause);
        this.errorCode = errorCode;
    }
}
