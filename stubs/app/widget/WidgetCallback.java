// Stand-in for a library stage-change callback (outside code).
package app.widget;

public interface WidgetCallback {
    void onStageChanged(int stage);
}
