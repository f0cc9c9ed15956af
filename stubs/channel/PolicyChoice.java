// Stand-in for the gRPC load balancing policy selection (outside code).
package channel;

public class PolicyChoice {
    public Object registry;
    public Object policyName;
}
