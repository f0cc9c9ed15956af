// Stand-in for the protobuf-lite message builder (outside code).
package com.google.protobuf;

public class C_2 {
    public Object l;

    public C_2(Object instance) {
        l = instance;
    }

    public void d() {
    }

    public Object b() {
        return l;
    }
}
