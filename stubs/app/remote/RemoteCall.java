// Stand-in for the Play services remote call (outside code).
package app.remote;

public interface RemoteCall {
    void sendTransaction(Object client, Object completion);
}
