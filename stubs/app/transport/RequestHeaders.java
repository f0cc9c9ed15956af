// Stand-in for the gRPC request metadata (outside code).
package app.transport;

public class RequestHeaders {
}
