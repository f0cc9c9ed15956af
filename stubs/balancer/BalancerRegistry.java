// Stand-in for the gRPC load balancer registry (outside code).
package balancer;

import java.util.HashMap;

public class BalancerRegistry {
    public final HashMap<String, BalancerProvider> providers = new HashMap<>();

    public BalancerProvider getProvider(String policy) {
        return providers.get(policy);
    }
}
