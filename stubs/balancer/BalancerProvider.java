// Stand-in for the gRPC load balancer provider (outside code).
package balancer;

import channel.BalancerHelper;

public abstract class BalancerProvider {
    public abstract Object newBalancer(BalancerHelper helper);
}
