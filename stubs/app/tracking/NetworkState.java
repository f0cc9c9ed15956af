// Stand-in for WorkManager's network state (outside code).
package app.tracking;

public class NetworkState {
    public boolean connected;
    public boolean metered;
    public boolean notRoaming;
}
