// Stand-in for the protobuf Firestore Value builder (outside code).
package app.proto;

import com.google.protobuf.C_2;

public class ValueBuilder extends C_2 {
    public ValueBuilder(ValueMessage instance) {
        super(instance);
    }

    public void setDouble(double value) {
        d();
        ValueMessage.set((ValueMessage) l, 3, value);
    }

    public void setString(String value) {
        d();
        ValueMessage.set((ValueMessage) l, 17, value);
    }

    public void setMapValue(MapMessage value) {
        d();
        ValueMessage.set((ValueMessage) l, 6, value);
    }

    public void setMapValueBuilder(MapBuilder builder) {
        setMapValue((MapMessage) builder.b());
    }

    public void setArrayValueBuilder(ArrayBuilder builder) {
        d();
        ValueMessage.set((ValueMessage) l, 9, builder.b());
    }
}
