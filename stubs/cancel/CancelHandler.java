// Stand-in for AndroidX core's cancellation listener (outside code).
package cancel;

public interface CancelHandler {
    void onCancel();
}
