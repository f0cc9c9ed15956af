// Stand-in for an R8 string-builder helper (outside code).
package common;

public class PathUtils {
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
