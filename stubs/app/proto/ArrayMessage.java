// Stand-in for the protobuf Firestore ArrayValue message (outside code).
package app.proto;

import java.util.ArrayList;

public class ArrayMessage {
    public final ArrayList<ValueMessage> values = new ArrayList<>();

    public static ArrayBuilder newBuilder() {
        return new ArrayBuilder(new ArrayMessage());
    }

    public static void addValue(ArrayMessage message, ValueMessage value) {
        message.values.add(value);
    }
}
