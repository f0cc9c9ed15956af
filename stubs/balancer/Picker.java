// Stand-in for the gRPC subchannel picker (outside code).
package balancer;

public class Picker {
}
