// Stand-in for a dependency-injection provider (outside code).
package inject;

public interface InstanceSource {
    Object get();
}
