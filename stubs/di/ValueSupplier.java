// Stand-in for a dependency-injection provider (outside code).
package di;

public interface ValueSupplier {
    Object get();
}
