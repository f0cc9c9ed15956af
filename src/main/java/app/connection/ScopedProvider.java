/*
 * Lazily creates an object once from a factory and returns that same object on every later get,
 * using double-checked locking over volatile fields.
 */
package app.connection;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Factory provider;
    public volatile Object instance;

    /**
     * Wrapping is idempotent: an argument that is already a ScopedProvider comes back unchanged
     * instead of being wrapped twice.
     */
    public static ScopedProvider of(Factory provider) {
        if ((Object) provider instanceof ScopedProvider) {
            return (ScopedProvider) (Object) provider;
        }
        ScopedProvider scoped = new ScopedProvider();
        scoped.instance = UNINITIALIZED;
        scoped.provider = provider;
        return scoped;
    }

    @Override
    public final Object get() {
        Object instance = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (instance == uninitialized) {
            synchronized (this) {
                instance = this.instance;
                if (instance == uninitialized) {
                    instance = provider.get();
                    Object existing = this.instance;
                    // If provider.get recursively reached this get and stored a different object,
                    // the cycle is reported instead of keeping either object.
                    if (existing != uninitialized && existing != instance) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + instance + ". This is likely due to a circular dependency.");
                    }
                    this.instance = instance;
                    // The factory is not needed once the instance is stored, so dropping it lets
                    // it be collected.
                    provider = null;
                }
            }
        }
        return instance;
    }
}
