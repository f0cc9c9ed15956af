// Stand-in for the Firestore value constants (outside code).
package app.model;

import app.proto.ValueBuilder;
import app.proto.ValueMessage;

public class ValueConstants {
    public static final ValueMessage vectorType;

    static {
        ValueBuilder builder = ValueMessage.newBuilder();
        builder.setString("__vector__");
        vectorType = (ValueMessage) builder.b();
    }
}
