// Stand-in for the gRPC system time provider (outside code).
package channel;

public class SystemTime {
    public static final SystemTime INSTANCE = new SystemTime();
}
