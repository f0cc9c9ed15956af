// Stand-in for the AndroidX webkit web message; type 0 holds text, 1 an array buffer (outside code).
package app.message;

public class JsMessage {
    public final int type;
    public final String data;
    public final byte[] arrayBuffer;

    public JsMessage(String data) {
        this.type = 0;
        this.data = data;
        this.arrayBuffer = null;
    }

    public JsMessage(byte[] arrayBuffer) {
        this.type = 1;
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
