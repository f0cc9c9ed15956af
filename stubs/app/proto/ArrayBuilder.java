// Stand-in for the protobuf Firestore ArrayValue builder (outside code).
package app.proto;

import com.google.protobuf.C_2;

public class ArrayBuilder extends C_2 {
    public ArrayBuilder(ArrayMessage instance) {
        super(instance);
    }
}
