// Stand-in for Kotlin's runtime intrinsics (outside code).
package runtime;

import java.util.Objects;

public class Checks {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            // Unlike Kotlin, the message omits the calling method.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
