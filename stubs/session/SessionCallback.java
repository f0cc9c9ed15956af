// Stand-in for the custom tabs session callback (outside code).
package session;

public class SessionCallback {
}
