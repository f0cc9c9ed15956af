/*
 * Holds a zero constant that BinderStub's token transaction reads.
 */
package app.connection;

public abstract class DefaultValues {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        DefaultValues.class.getClassLoader();
    }
}
