// Stand-in for AndroidX core's simple object pool (outside code).
package pools;

public class ObjectPool {
    public final Object[] pool;

    public ObjectPool(int maxPoolSize) {
        // No check here, unlike AndroidX, which rejects sizes below one.
        pool = new Object[maxPoolSize];
    }
}
