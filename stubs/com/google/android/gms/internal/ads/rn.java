// Stand-in for an R8 string-concatenation helper (outside code).
package com.google.android.gms.internal.ads;

public class rn {
    public static String e(String text, int number) {
        return text + number;
    }

    public static String f(String first, String second) {
        return first + second;
    }

    public static String g(String first, String second, Object third) {
        return first + second + third;
    }
}
