// Stand-in for a Firestore utility class's state marker (outside code).
package app.util;

public class TypeNames {
    public static int state;
}
