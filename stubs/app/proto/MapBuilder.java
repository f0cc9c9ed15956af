// Stand-in for the protobuf Firestore MapValue builder (outside code).
package app.proto;

import com.google.protobuf.C_2;

public class MapBuilder extends C_2 {
    public MapBuilder(MapMessage instance) {
        super(instance);
    }

    public void putField(String key, ValueMessage value) {
        d();
        ((MapMessage) l).fields.put(key, value);
    }
}
