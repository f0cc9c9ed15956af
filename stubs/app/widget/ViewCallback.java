// Stand-in for a library percent-progress callback (outside code).
package app.widget;

public interface ViewCallback {
    void onPercentChanged(int stage, float percent);
}
