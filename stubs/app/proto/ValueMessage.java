// Stand-in for the protobuf Firestore Value message; valueCase is the set field's proto number (outside code).
package app.proto;

import app.geo.LatLngMessage;

import com.google.protobuf.A0_2;

public class ValueMessage {
    public int valueCase;
    public Object value;

    public static ValueBuilder newBuilder() {
        return new ValueBuilder(new ValueMessage());
    }

    static void set(ValueMessage message, int valueCase, Object value) {
        message.valueCase = valueCase;
        message.value = value;
    }

    public static void setNull(ValueMessage message) {
        set(message, 11, null);
    }

    public static void setBoolean(ValueMessage message, boolean value) {
        set(message, 1, value);
    }

    public static void setInteger(ValueMessage message, long value) {
        set(message, 2, value);
    }

    public static void setReference(String reference, ValueMessage message) {
        set(message, 5, reference);
    }

    public static void setGeoPoint(ValueMessage message, LatLngMessage value) {
        set(message, 8, value);
    }

    public static void setTimestamp(ValueMessage message, A0_2 value) {
        set(message, 10, value);
    }

    public static void setBytes(ValueMessage message, com.google.protobuf.l_2 value) {
        set(message, 18, value);
    }
}
