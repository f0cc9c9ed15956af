// Stand-in for AndroidX core's argument preconditions (outside code).
package checks;

public class Checks {
    public static void checkArgument(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }
}
