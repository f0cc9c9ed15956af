// Stand-in for the Firestore blob value (outside code).
package app.store;

public class BinaryBlob {
    public com.google.protobuf.l_2 bytes;
}
