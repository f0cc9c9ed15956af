// Stand-in for the Play Integrity request callback (outside code).
package app.integrity;

public class IntegrityCallback {
}
