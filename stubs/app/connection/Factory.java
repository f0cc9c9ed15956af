// Stand-in for the dependency-injection factory a scoped provider wraps (outside code).
package app.connection;

public interface Factory {
    Object get();
}
