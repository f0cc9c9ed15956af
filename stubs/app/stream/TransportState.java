// Stand-in for the gRPC client stream transport state (outside code).
package app.stream;

import app.transport.RequestHeaders;

public class TransportState {
    public final Object lock = new Object();
    public RequestHeaders headers;
    public String path;

    public static void startStream(TransportState state, RequestHeaders headers, String path) {
        state.headers = headers;
        state.path = path;
    }
}
