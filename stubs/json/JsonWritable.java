// Stand-in for the Mobile Ads JSON-writable interface (outside code).
package json;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeTo(JsonWriter writer) throws IOException;
}
