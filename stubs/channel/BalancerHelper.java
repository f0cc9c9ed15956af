// Stand-in for the gRPC load balancer helper (outside code).
package channel;

public class BalancerHelper {
}
