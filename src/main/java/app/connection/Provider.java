/*
 * Source of one object, returned on each get call.
 */
package app.connection;

public interface Provider {
    Object get();
}
