// Stand-in for the gRPC base64 encoding (outside code).
package app.codec;

import android.util.Base64;

public class ByteEncoding {
    public static final ByteEncoding standard = new ByteEncoding();

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
