/*
 * Unchecked exception that carries only a message string.
 */
package app.connection;

public final class ServiceException extends RuntimeException {
    public ServiceException(String message) {
        super(message);
    }
}
