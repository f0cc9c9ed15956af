// Stand-in for an R8 string-builder helper (outside code).
package text;

import common.PathUtils;

public class StringConcat {
    public static String concat(StringBuilder builder, String first, String second) {
        return PathUtils.join(builder, first, second);
    }
}
