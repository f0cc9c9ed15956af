// Stand-in for the protobuf Firestore MapValue message (outside code).
package app.proto;

import java.util.LinkedHashMap;

public class MapMessage {
    private static final MapMessage DEFAULT_INSTANCE = new MapMessage();

    public final LinkedHashMap<String, ValueMessage> fields = new LinkedHashMap<>();

    public static MapMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MapBuilder newBuilder() {
        return new MapBuilder(new MapMessage());
    }
}
