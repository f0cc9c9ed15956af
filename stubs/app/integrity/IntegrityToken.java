// Stand-in for the Play Integrity token response (outside code).
package app.integrity;

public class IntegrityToken {
    public final String token;

    public IntegrityToken(String token) {
        this.token = token;
    }
}
