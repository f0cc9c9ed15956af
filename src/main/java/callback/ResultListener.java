package callback;

/**
 * The one callback shape of the app's loads: a result and whether the step succeeded. The other
 * method names the callers use all lead to onResult.
 */
public interface ResultListener {
    void onResult(Object result, boolean success);

    default void deliver(Object result, boolean success) {
        onResult(result, success);
    }

    default void onFinished(Object result, boolean success) {
        onResult(result, success);
    }

    default void onLoaded(Object result, boolean success) {
        onResult(result, success);
    }

    default void load(Object result, boolean success) {
        onResult(result, success);
    }
}
