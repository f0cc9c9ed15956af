/*
 * Single-method callback interface that every load step and final handler implements.
 */
package callback;

/**
 * The one callback shape of the app's loads: a result and whether the step succeeded.
 */
public interface ResultListener {
    void onResult(Object result, boolean success);
}
