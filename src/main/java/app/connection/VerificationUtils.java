/*
 * Holds one shared Logger for verification code, created at class load.
 */
package app.connection;

public abstract class VerificationUtils {
    public static final Logger log = new Logger("PhoneskyVerificationUtils");
}
