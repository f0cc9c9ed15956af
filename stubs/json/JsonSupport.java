// Stand-in for the Mobile Ads helper writing HTTP headers as JSON (outside code).
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public class JsonSupport {
    public static void writeHeaders(JsonWriter writer, Map headers) throws IOException {
        writer.name("headers").beginArray();
        for (Object item : headers.entrySet()) {
            Map.Entry header = (Map.Entry) item;
            writer.beginObject();
            writer.name("name").value(String.valueOf(header.getKey()));
            writer.name("value").value(String.valueOf(header.getValue()));
            writer.endObject();
        }
        writer.endArray();
    }
}
