// Stand-in for the gRPC tracing helper (outside code).
package app.trace;

public class Tracer {
    public static Object current;

    public static void begin() {
        current = Thread.currentThread().getName();
    }
}
