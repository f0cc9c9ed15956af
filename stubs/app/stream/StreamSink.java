// Stand-in for the gRPC client stream sink (outside code).
package app.stream;

public class StreamSink {
    public Method method;
    public TransportState state;
    public boolean usesGet;

    public static class Method {
        public String fullName;
    }
}
