// Stand-in for the protobuf timestamp message (outside code).
package com.google.protobuf;

public class A0_2 {
    public long seconds;
    public int nanos;

    public static C_2 A() {
        return new C_2(new A0_2());
    }

    public static void v(A0_2 message, long seconds) {
        message.seconds = seconds;
    }

    public static void w(A0_2 message, int nanos) {
        message.nanos = nanos;
    }
}
