// Stand-in for the Firestore internal assertion helper (outside code).
package app.check;

public class Assertions {
    public static void check(boolean condition, String message) {
        if (!condition) {
            // Throws IllegalStateException; Firestore's helper throws AssertionError.
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
        }
    }

    public static RuntimeException fail(String format, Object arg) {
        throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(format, arg));
    }
}
